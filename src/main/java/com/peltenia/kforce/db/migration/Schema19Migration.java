/*
 * Cleans up ExerciseConfig rows and fills in configs that exercises are missing. It first collects
 * the config ids still referenced by an exercise or a template, deletes every other config
 * together with its sets, and then gives each exercise without a config a default one built from
 * its template.
 */
package com.peltenia.kforce.db.migration;

import com.annimon.stream.Stream;
import com.peltenia.kforce.db.SerializationHelper;
import com.peltenia.kforce.db.fixtures.Schema18DefaultExerciseConfig;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.RealmSchema;

import java.util.ArrayList;
import java.util.List;

public class Schema19Migration extends AMigration {
    public Schema19Migration() {
        super(19);
    }

    @Override
    public void execute(DynamicRealm realm, RealmSchema schema) {
        List<String> preserveIds = new ArrayList<>();
        // Ids referenced by exercises and by templates are combined, so a config is kept if either
        // side links to it.
        preserveIds.addAll(
                Stream.of(realm.where("Excercise").isNotNull("configuration").findAll()).map(obj -> obj.getObject("configuration").getString("id")).toList()
        );
        preserveIds.addAll(
                Stream.of(realm.where("ExerciseTemplate").isNotNull("configuration").findAll()).map(obj -> obj.getObject("configuration").getString("id")).toList()
        );
        for (DynamicRealmObject excerciseConfig : realm.where("ExerciseConfig").not().in("id", preserveIds.toArray(new String[preserveIds.size()])).findAll()) {
            // The sets are deleted first, while the config row still exists to reach them through.
            excerciseConfig.getList("sets").deleteAllFromRealm();
            excerciseConfig.deleteFromRealm();
        }

        schema.get("Excercise")
                .transform(obj -> {
                    // Exercises that already have a config keep it unchanged.
                    if (obj.getObject("configuration") != null) {
                        return;
                    }
                    DynamicRealmObject template = obj.getObject("exerciseTemplate");
                    // The template and its config must both be present, because their fields are
                    // read without null checks; the default target comes from the template
                    // config's targetKg.
                    obj.setObject("configuration", Schema18DefaultExerciseConfig.createExerciseConfig(
                            realm,
                            template.getString("exerciseType"),
                            template.getObject("configuration").getFloat("targetKg"),
                            new SerializationHelper().splitSides(template.getString("bodyPartSides"))));
                });
    }
}
