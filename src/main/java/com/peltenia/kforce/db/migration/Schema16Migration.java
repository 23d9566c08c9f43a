/*
 * Renames the built-in torso template that was stored under a head and neck title.
 */
package com.peltenia.kforce.db.migration;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.RealmSchema;

public class Schema16Migration extends AMigration {
    public Schema16Migration() {
        super(16);
    }

    @Override
    public void execute(DynamicRealm realm, RealmSchema schema) {
        final DynamicRealmObject torsoTemplate = realm.where("ExerciseTemplate").equalTo("title", "exercise_template_builtin_head_neck_flexion_text").equalTo("bodyPart", "TORSO").findFirst();
        // If no such template exists, the step does nothing.
        if (torsoTemplate != null){
            torsoTemplate.setString("title", "exercise_template_builtin_torso_trunk_flexion_text");
        }
    }
}
