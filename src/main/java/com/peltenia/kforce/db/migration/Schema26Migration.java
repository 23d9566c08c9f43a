/*
 * Adds an orientationType field to ExerciseTemplate and fills it by builtInType: templates in the
 * first list get HORIZONTAL and those in the second get VERTICAL. Templates in neither list keep
 * null. The migration then gives the existing kinesthesia templates a new ExerciseConfig with
 * duration 30 and sets left/right targets on the front/back shoulder templates. Finally it creates
 * a new horizontal BUBBLE_KINESTHESIA_DUAL template with its own config. Each new object takes a
 * random UUID string as primary key, and SerializationHelper joins each list value into the single
 * string the template field stores.
 */
package com.peltenia.kforce.db.migration;

import com.peltenia.kforce.db.SerializationHelper;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.RealmObjectSchema;
import io.realm.RealmResults;
import io.realm.RealmSchema;

import java.util.UUID;

class Schema26Migration extends AMigration{

    protected Schema26Migration() {
        super(26);
    }

    @Override
    public void execute(DynamicRealm realm, RealmSchema schema) {
        RealmObjectSchema templateSchema = schema.get("ExerciseTemplate");
        // The new String field is null on every existing template until the loops below set it.
        templateSchema.addField("orientationType", String.class);

        // The names are matched with an in query on builtInType, so a name with no stored template
        // simply matches nothing.
        String[] horizontalTemplateTypes = new String[]{
                "STABLE_BIPODAL_POSTURE__STATIC_DISTRIBUTION_EXERCISE__NORMAL",
                "UNSTABLE_BIPODAL_POSTURE__STATIC_DISTRIBUTION_EXERCISE__NORMAL",
                "UNSTABLE_BIPODAL_POSTURE__STATIC_DISTRIBUTION_EXERCISE__SQUAT",
                "LEGPRESS__STATIC_DISTRIBUTION_EXERCISE__EXERCISE",
                "SQUAT__STATIC_DISTRIBUTION_EXERCISE__EXERCISE",
                "HAMSTRINGS__STATIC_DISTRIBUTION_EXERCISE__EXERCISE",
                "ISOINERTIAL__STATIC_DISTRIBUTION_EXERCISE__EXERCISE",
                "PUSHUPS__STATIC_DISTRIBUTION_EXERCISE__EXERCISE",
                "SHOULDERS__STATIC_DISTRIBUTION_EXERCISE__STRETCHED_ARMS__NORMAL",
                "SHOULDERS__STATIC_DISTRIBUTION_EXERCISE__BENT_ARMS__NORMAL",
                "SHOULDERS__STATIC_DISTRIBUTION_EXERCISE__HANDSTAND__NORMAL",
                "LOW_BACK_PAIN__STATIC_DISTRIBUTION_EXERCISE__OPPOSED_ARM_LEG",
                "LEG_PRESS_DYNAMIC_REPORT",
                "SQUAT_DYNAMIC_REPORT",
                "HAMSTRINGS_DYNAMIC_REPORT",
                "ISOINERTIAL_DYNAMIC_REPORT",
                "PUSHUPS_DYNAMIC_REPORT",
                "MAX_EVALUATION",
                "STANDING_EVALUATION",
                "NORDIC_HAMSTRING",
        };
        RealmResults<DynamicRealmObject> horizontalTemplates = realm.where("ExerciseTemplate")
                .in("builtInType", horizontalTemplateTypes).findAll();
        for (DynamicRealmObject horizontalTemplate : horizontalTemplates) {
            horizontalTemplate.setString("orientationType", "HORIZONTAL");
        }

        // The three FRONT_BACK shoulder types in this list are the same ones that
        // setDistributionToFrontBackShoulderTemplates edits later.
        String[] verticalTemplateTypes = new String[]{
                "STABLE_BIPODAL_POSTURE__STATIC_DISTRIBUTION_EXERCISE__HEELS_TOES",
                "STABLE_MONOPODAL_POSTURE__STATIC_DISTRIBUTION_EXERCISE__RIGHT",
                "STABLE_MONOPODAL_POSTURE__STATIC_DISTRIBUTION_EXERCISE__LEFT",
                "UNSTABLE_BIPODAL_POSTURE__STATIC_DISTRIBUTION_EXERCISE__HEELS_TOES",
                "UNSTABLE_MONOPODAL_POSTURE__STATIC_DISTRIBUTION_EXERCISE__RIGHT",
                "UNSTABLE_MONOPODAL_POSTURE__STATIC_DISTRIBUTION_EXERCISE__LEFT",
                "SHOULDERS__STATIC_DISTRIBUTION_EXERCISE__STRETCHED_ARMS__FRONT_BACK",
                "SHOULDERS__STATIC_DISTRIBUTION_EXERCISE__BENT_ARMS__FRONT_BACK",
                "SHOULDERS__STATIC_DISTRIBUTION_EXERCISE__HANDSTAND__FRONT_BACK",
                "LEFT_UNIPODAL_STANCE",
                "RIGHT_UNIPODAL_STANCE",
                "LATERAL_STANCE",
                "MUSCLE_TESTER_KINESTHESIA",
                "KFORCE_GRIP_KINESTHESIA",
                "BUBBLE_KINESTHESIA",
        };
        RealmResults<DynamicRealmObject> verticalTemplates = realm.where("ExerciseTemplate")
                .in("builtInType", verticalTemplateTypes).findAll();
        for (DynamicRealmObject verticalTemplate : verticalTemplates) {
            verticalTemplate.setString("orientationType", "VERTICAL");
        }

        // Configs are created for the kinesthesia templates before the dual bubble template
        // exists. That new template's builtInType is not in the kinesthesia list, so it never
        // receives a second config here.
        createDefaultKinesthesiaConfig(realm);
        setDistributionToFrontBackShoulderTemplates(realm);
        createHorizontalBubbleKinesthesia(realm);
    }

    /**
     * Overwrites the targets on each matching template's existing configuration, so each of these
     * templates must already have one. For example, left 60 plus right 40 gives 100.
     */
    private void setDistributionToFrontBackShoulderTemplates(DynamicRealm realm) {
        String[] frontBackShoulderTypes = new String[]{
                "SHOULDERS__STATIC_DISTRIBUTION_EXERCISE__STRETCHED_ARMS__FRONT_BACK",
                "SHOULDERS__STATIC_DISTRIBUTION_EXERCISE__BENT_ARMS__FRONT_BACK",
                "SHOULDERS__STATIC_DISTRIBUTION_EXERCISE__HANDSTAND__FRONT_BACK",
        };

        RealmResults<DynamicRealmObject> frontBackShoulder = realm.where("ExerciseTemplate")
                .in("builtInType", frontBackShoulderTypes).findAll();
        for (DynamicRealmObject frontBackShoulderTemplate : frontBackShoulder) {
            DynamicRealmObject config = frontBackShoulderTemplate.getObject("configuration");
            config.setFloat("targetLeft", 60);
            config.setFloat("targetRight", 40);
        }
    }

    /**
     * Gives each of the three kinesthesia templates a fresh ExerciseConfig with duration 30,
     * replacing any configuration link it already had.
     */
    private void createDefaultKinesthesiaConfig(DynamicRealm realm) {
        String[] existingKinesthesia = new String[]{
                "KFORCE_GRIP_KINESTHESIA",
                "MUSCLE_TESTER_KINESTHESIA",
                "BUBBLE_KINESTHESIA",
        };
        RealmResults<DynamicRealmObject> kinesthesias = realm.where("ExerciseTemplate")
                .in("builtInType", existingKinesthesia).findAll();
        for (DynamicRealmObject kinesthesia : kinesthesias) {
            // Sets the same VERTICAL value that the vertical list above already gave these three
            // types.
            kinesthesia.setString("orientationType", "VERTICAL");
            // A random UUID string serves as the primary key, so each new config gets its own key.
            DynamicRealmObject exConfig = realm.createObject("ExerciseConfig", UUID.randomUUID().toString());
            exConfig.setInt("duration", 30);
            kinesthesia.setObject("configuration", exConfig);
        }
    }

    /**
     * Creates a built-in BUBBLE device template of type BUBBLE_KINESTHESIA_DUAL. It is an arm
     * KINESTHESIA exercise game whose title and single instruction use the same string key.
     */
    private void createHorizontalBubbleKinesthesia(DynamicRealm realm) {
        DynamicRealmObject horizontalBubblePodalic = realm.createObject("ExerciseTemplate", UUID.randomUUID().toString());
        horizontalBubblePodalic.set("compatibleDevice", "BUBBLE");
        horizontalBubblePodalic.set("exerciseType", "KINESTHESIA");
        horizontalBubblePodalic.set("bodyPart", "ARM");

        SerializationHelper joiner = new SerializationHelper();
        String[] part = new String[]{"BOTH"};
        // Each list-valued field is built from a one-item array and joined into one string; here
        // the only item is BOTH.
        String sides = joiner.joinItems(part);
        horizontalBubblePodalic.set("bodyPartSides", sides);

        horizontalBubblePodalic.set("orientationType", "HORIZONTAL");
        horizontalBubblePodalic.set("title", "exercise_template_builtin_bubble_double_kinesthesia_title");

        String[] horizontalBubbleImages = new String[]{"exe_kinesthesia_game_horizontal"};
        String joinedImages = joiner.joinItems(horizontalBubbleImages);
        horizontalBubblePodalic.set("workoutStepsImages", joinedImages);

        String[] horizontalBubbleInstructions = new String[]{"exercise_template_builtin_bubble_double_kinesthesia_title"};
        String joinedInstructions = joiner.joinItems(horizontalBubbleInstructions);
        horizontalBubblePodalic.set("workoutStepsInstructions", joinedInstructions);
        // defaultMax is 0 for this template.
        horizontalBubblePodalic.set("defaultMax", 0f);
        horizontalBubblePodalic.set("isBuiltIn", true);
        horizontalBubblePodalic.set("builtInType", "BUBBLE_KINESTHESIA_DUAL");
        horizontalBubblePodalic.set("activityType", "EXERCISE_GAME");

        // This config is created on its own and then linked, just as the existing kinesthesia
        // templates got theirs, with duration 30.
        DynamicRealmObject exConfig = realm.createObject("ExerciseConfig", UUID.randomUUID().toString());
        exConfig.setInt("duration", 30);
        horizontalBubblePodalic.setObject("configuration", exConfig);
    }
}
