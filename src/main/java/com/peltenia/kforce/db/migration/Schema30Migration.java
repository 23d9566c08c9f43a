/*
 * Adds a self-referencing antagonist link to ExerciseTemplate and pairs five built-in templates by
 * builtInType. Each pair is linked in both directions, so either template can reach the other.
 */
package com.peltenia.kforce.db.migration;

import android.support.v4.util.Pair;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import java.util.ArrayList;
import java.util.List;

public class Schema30Migration extends AMigration{
    protected Schema30Migration() {
        super(30);
    }

    @Override
    public void execute(DynamicRealm realm, RealmSchema schema) {
        RealmObjectSchema templateSchema = schema.get("ExerciseTemplate");
        // The link points back at the ExerciseTemplate schema itself. New links start as null, so
        // templates outside these pairs have no antagonist.
        templateSchema.addRealmObjectField("antagonist", templateSchema);

        List<Pair<String, String>> antagonists = new ArrayList<>();
        antagonists.add(Pair.create("LEG_KNEE_EXTENSION", "LEG_KNEE_FLEXION"));
        antagonists.add(Pair.create("LEG_QUADRICEPS_IN_STRAIGHT_KNEE_ANGLE", "LEG_KNEE_HAMSTRINGS_90"));
        antagonists.add(Pair.create("LEG_ABDUCTORS", "LEG_ADDUCTORS"));
        antagonists.add(Pair.create("ARM_BICEPS", "ARM_TRICEPS"));
        antagonists.add(Pair.create("TORSO_TRUNK_EXTENSION", "TORSO_TRUNK_FLEXION"));

        for (Pair<String, String> pair : antagonists) {
            // Both lookups use findFirst, so every listed builtInType must exist. A missing one
            // gives null, and the setObject calls below would then fail.
            DynamicRealmObject main = realm.where("ExerciseTemplate")
                    .equalTo("builtInType", pair.first)
                    .findFirst();
            DynamicRealmObject antagonist = realm.where("ExerciseTemplate")
                    .equalTo("builtInType", pair.second)
                    .findFirst();
            main.setObject("antagonist", antagonist);
            antagonist.setObject("antagonist", main);
        }
    }
}
