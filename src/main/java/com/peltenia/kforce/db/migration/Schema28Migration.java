/*
 * Reverses the orientation values given in version 26: the three single kinesthesia templates
 * become HORIZONTAL and BUBBLE_KINESTHESIA_DUAL becomes VERTICAL. It then creates a built-in
 * PLATES_DUAL_KINESTHESIA leg template. That template gets a new ExerciseConfig with duration 30
 * and is appended to the standing posture group's activityTemplates list.
 */
package com.peltenia.kforce.db.migration;

import com.peltenia.kforce.db.SerializationHelper;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.RealmSchema;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class Schema28Migration extends AMigration{

    protected Schema28Migration() {
        super(28);
    }

    @Override
    public void execute(DynamicRealm realm, RealmSchema schema) {
        String[] horizontalKinesthesiaTemplateTypes = new String[]{
                "KFORCE_GRIP_KINESTHESIA",
                "MUSCLE_TESTER_KINESTHESIA",
                "BUBBLE_KINESTHESIA",
        };
        RealmResults<DynamicRealmObject> horizontalckinesthesiaTemplates = realm.where("ExerciseTemplate")
                .in("builtInType", horizontalKinesthesiaTemplateTypes).findAll();
        for (DynamicRealmObject horizontalckinesthesiaTemplate : horizontalckinesthesiaTemplates) {
            horizontalckinesthesiaTemplate.setString("orientationType", "HORIZONTAL");
        }

        // findFirst returns null when nothing matches, so this step relies on the
        // BUBBLE_KINESTHESIA_DUAL template that Schema26Migration creates.
        DynamicRealmObject dualBubbleTemplate = realm.where("ExerciseTemplate")
                .equalTo("builtInType", "BUBBLE_KINESTHESIA_DUAL").findFirst();
        dualBubbleTemplate.setString("orientationType", "VERTICAL");

        DynamicRealmObject template = realm.createObject("ExerciseTemplate", UUID.randomUUID().toString());
        template.setString("builtInType", "PLATES_DUAL_KINESTHESIA");
        template.setBoolean("isBuiltIn", true);
        template.setString("compatibleDevice", "PLATES");
        template.setString("exerciseType", "KINESTHESIA");
        template.setString("bodyPart", "LEG");

        SerializationHelper joiner = new SerializationHelper();
        // Joins a single BOTH item. The instruction and image lists below also hold one item each,
        // and the instruction reuses the title key.
        List<String> part = Arrays.asList("BOTH");
        String sides = joiner.joinItems(part);
        template.setString("bodyPartSides", sides);

        template.setString("orientationType", "VERTICAL");
        template.setString("title", "data_stablePosture_dualKinesthesia_title");

        List<String> instructions = Arrays.asList("data_stablePosture_dualKinesthesia_title");
        template.setString("workoutStepsInstructions", joiner.joinItems(instructions));

        List<String> images = Arrays.asList("exe_kinesthesia_game_horizontal");
        template.setString("workoutStepsImages", joiner.joinItems(images));
        template.setFloat("defaultMax", 0f);
        template.setString("activityType", "EXERCISE_GAME");

        // A random UUID string is the config's primary key, matching how the template itself was
        // created above.
        DynamicRealmObject exConfig = realm.createObject("ExerciseConfig", UUID.randomUUID().toString());
        exConfig.setInt("duration", 30);
        template.setObject("configuration", exConfig);

        // The group is found by its title key, and it must exist for this step to work. Adding to
        // its managed list links the new template into that group.
        DynamicRealmObject posturesGroup = realm.where("ActivityTemplateGroup")
                .equalTo("title", "data_activity_group_standing_posture_title").findFirst();
        RealmList<DynamicRealmObject> templates = posturesGroup.getList("activityTemplates");
        templates.add(template);
    }
}
