/*
 * Adds a builtInType column to ExerciseTemplate and fills it for built-in templates, then creates
 * the Nordic hamstring template. Template ids covered by the mapping from the schema 10 fixtures
 * take their mapped name, while the two fast-track templates are recognised by comparing their ids
 * with the templates found by title.
 */
package com.peltenia.kforce.db.migration;

import com.google.common.collect.BiMap;
import com.peltenia.kforce.db.fixtures.Schema10ExerciseTemplateFixtures;
import com.peltenia.kforce.db.fixtures.Schema20;
import com.peltenia.kforce.models.BuiltInExerciseTemplateType;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.RealmSchema;

public class Schema20Migration extends AMigration {
    public Schema20Migration() {
        super(20);
    }

    @Override
    public void execute(DynamicRealm realm, RealmSchema schema) {

        final BiMap<Integer, String> typeToTemplate = new Schema10ExerciseTemplateFixtures().excerciseTypeToExerciseTemplateMapping();

        // Both lookups happen before the transform so each template's id is read once; if a
        // built-in template's id is not mapped, these templates must exist, because their ids are
        // read without a null check.
        final DynamicRealmObject gripTemplate = realm.where("ExerciseTemplate").equalTo("title", "exercise_template_builtin_fast_track_grip_title").findFirst();
        final DynamicRealmObject muscleTemplate = realm.where("ExerciseTemplate").equalTo("title", "exercise_template_builtin_fast_track_muscle_title").findFirst();
        schema
                .get("ExerciseTemplate")
                .addField("builtInType", String.class)
                .transform(obj -> {
                    // User-made templates keep a null builtInType.
                    if (!obj.getBoolean("isBuiltIn")) return;
                    int id = obj.getInt("id");
                    // The map goes from template id to type name, so this is a direct lookup by
                    // id; unmapped ids fall through to the checks below.
                    String builtInType = typeToTemplate.get(id);
                    if (builtInType != null) {
                        obj.setString("builtInType", builtInType);
                    } else if (id == gripTemplate.getInt("id")) { // fast
                        obj.setString("builtInType", BuiltInExerciseTemplateType.GRIP_FAST.toString());
                    } else if (id == muscleTemplate.getInt("id")) { // fast
                        obj.setString("builtInType", BuiltInExerciseTemplateType.MUSCLE_FAST.toString());
                    }
                });
        // Runs after the transform, so the new template is not visited by it.
        Schema20.createNordicHamstringExerciseTemplate(realm);
    }
}
