/*
 * Adds two built-in templates, one for a grip device and one for a muscle tester, both two-sided
 * with a default max of 5. Their primary keys are placed above the current highest template id,
 * and a private helper writes each field, joining the side, instruction and image arrays into
 * single strings.
 */
package com.peltenia.kforce.db.migration;

import com.peltenia.kforce.db.SerializationHelper;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.RealmSchema;

public class Schema17Migration extends AMigration {
    public Schema17Migration() {
        super(17);
    }

    @Override
    public void execute(DynamicRealm realm, RealmSchema schema) {
        // max returns the largest id as a Number; with a highest id of 40 this gives 41, and the
        // calls below create templates 42 and 43.
        final int id = realm.where("ExerciseTemplate").max("id").intValue() + 1;
        createDataForTemplate(id + 1, "GRIP", "METER", "ARM", new String[]{"LEFT", "RIGHT"}, "exercise_template_builtin_fast_track_grip_title", new String[]{}, new String[]{"exercise_template_builtin_fast_track_instructions"}, 5, "true", realm);
        createDataForTemplate(id + 2, "MUSCLE_TESTER", "METER", "ARM", new String[]{"LEFT", "RIGHT"}, "exercise_template_builtin_fast_track_muscle_title", new String[]{}, new String[]{"exercise_template_builtin_fast_track_instructions"}, 5, "true", realm);
    }

    private void createDataForTemplate(int id, String compatibleDevice, String exerciseType, String bodyPart, String[] bodyPartSides, String title, String[] workoutStepsImages, String[] workoutStepsInstructions, float defaultMax, String isBuiltIn, DynamicRealm realm) {
        // Creating with an id that is already used as a primary key throws.
        final DynamicRealmObject template = realm.createObject("ExerciseTemplate", id);
        template.set("isBuiltIn", isBuiltIn);
        template.set("compatibleDevice", compatibleDevice);
        template.set("exerciseType", exerciseType);
        template.set("bodyPart", bodyPart);
        template.set("title", title);
        template.set("defaultMax", defaultMax);
        // Each array is stored as one joined string; the image array here is empty.
        template.set("bodyPartSides", new SerializationHelper().joinItems(bodyPartSides));
        template.set("workoutStepsInstructions", new SerializationHelper().joinItems(workoutStepsInstructions));
        template.set("workoutStepsImages", new SerializationHelper().joinItems(workoutStepsImages));
    }
}
