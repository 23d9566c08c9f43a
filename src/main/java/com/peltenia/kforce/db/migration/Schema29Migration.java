/*
 * Creates one built-in SENS_KINESTHESIA template: an arm KINESTHESIA exercise game for the SENS
 * device, HORIZONTAL, covering the LEFT and RIGHT sides. It also links a new ExerciseConfig with
 * duration 30 as the template's configuration. Both objects take a random UUID string as primary
 * key.
 */
package com.peltenia.kforce.db.migration;

import com.peltenia.kforce.db.SerializationHelper;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.RealmSchema;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class Schema29Migration extends AMigration{
    protected Schema29Migration() {
        super(29);
    }

    @Override
    public void execute(DynamicRealm realm, RealmSchema schema) {
        DynamicRealmObject template = realm.createObject("ExerciseTemplate", UUID.randomUUID().toString());
        template.setString("builtInType", "SENS_KINESTHESIA");
        template.setBoolean("isBuiltIn", true);
        template.setString("compatibleDevice", "SENS");
        template.setString("exerciseType", "KINESTHESIA");
        template.setString("bodyPart", "ARM");

        SerializationHelper joiner = new SerializationHelper();
        // SerializationHelper joins the two sides into one string, as it does for the instruction
        // and image lists below. The instruction reuses the title key.
        List<String> part = Arrays.asList("LEFT", "RIGHT");
        String sides = joiner.joinItems(part);
        template.setString("bodyPartSides", sides);

        template.setString("orientationType", "HORIZONTAL");
        template.setString("title", "exercise_template_builtin_sens_kinesthesia_title");

        List<String> instructions = Arrays.asList("exercise_template_builtin_sens_kinesthesia_title");
        template.setString("workoutStepsInstructions", joiner.joinItems(instructions));

        List<String> images = Arrays.asList("exe_kinesthesia_game");
        template.setString("workoutStepsImages", joiner.joinItems(images));
        // defaultMax is 45 here, while the dual kinesthesia templates from earlier migrations use
        // 0.
        template.setFloat("defaultMax", 45f);
        template.setString("activityType", "EXERCISE_GAME");

        DynamicRealmObject exConfig = realm.createObject("ExerciseConfig", UUID.randomUUID().toString());
        exConfig.setInt("duration", 30);
        template.setObject("configuration", exConfig);
    }
}
