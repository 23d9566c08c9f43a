/*
 * Gives each exercise template an activityType derived from its exerciseType and creates the
 * ActivityTemplateGroup class, which groups templates, before the fixtures fill in the default
 * groups. The column is filled first, so every template already has its activity type when the
 * groups are created.
 */
package com.peltenia.kforce.db.migration;

import com.peltenia.kforce.db.fixtures.Schema22ActivityTemplateGroups;
import com.peltenia.kforce.models.ActivityType;

import io.realm.DynamicRealm;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

public class Schema22Migration extends AMigration {
    public Schema22Migration() {
        super(22);
    }

    @Override
    public void execute(DynamicRealm realm, RealmSchema schema) {
        final RealmObjectSchema exerciseTemplateSchema = schema.get("ExerciseTemplate");

        exerciseTemplateSchema.addField("activityType", String.class)
            .transform(template -> template.setString("activityType", exerciseTypeToActivityType(template.getString("exerciseType")).toString()));

        // Created before the fixtures run, because they fill this class.
        schema.create("ActivityTemplateGroup")
                .addField("id", String.class)
                .addPrimaryKey("id")
                .addField("title", String.class)
                .addField("icon", String.class)
                .addRealmListField("activityTemplates", exerciseTemplateSchema);

        new Schema22ActivityTemplateGroups().createActivityTemplateGroups(realm);
    }

    /**
     * Maps an exercise type string to its activity type, e.g. METER gives EVALUATION and
     * KINESTHESIA gives EXERCISE_GAME; any type not listed returns null.
     */
    public ActivityType exerciseTypeToActivityType(String exerciseType) {
        ActivityType type = null;
        switch (exerciseType) {
            case "METER":
                type = ActivityType.EVALUATION;
                break;
            case "SQUAT_EVALUATION":
                type = ActivityType.EVALUATION;
                break;
            case "NORDIC_HAMSTRING":
                type = ActivityType.EVALUATION;
                break;
            case "MOTION_EVALUATION":
                type = ActivityType.EVALUATION;
                break;
            case "WEIGHT_DISTRIBUTION":
                type = ActivityType.EXERCISE;
                break;
            case "KINESTHESIA":
                type = ActivityType.EXERCISE_GAME;
                break;
            case "MAX_EVALUATION":
                type = ActivityType.EVALUATION;
                break;
            case "STABILITY":
                type = ActivityType.EXERCISE_GAME;
                break;
            case "STANDING_EVALUATION":
                type = ActivityType.EVALUATION;
                break;
        }
        return type;
    }
}
