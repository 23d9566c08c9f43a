/*
 * Reworks built-in templates and activity groups. It sets builtInType on the two fast-track
 * templates, deletes the squat evaluation template with its config if present, deletes the group
 * titled data_activity_group_all, lets groups hold child groups, and then runs three fixture steps
 * that add sport group children and dynamic distribution templates and bind groups to templates.
 */
package com.peltenia.kforce.db.migration;

import com.peltenia.kforce.db.fixtures.Schema23Fixtures;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

public class Schema23Migration extends AMigration {
    public Schema23Migration() {
        super(23);
    }

    @Override
    public void execute(DynamicRealm realm, RealmSchema schema) {
        // Both templates must exist, since the next lines write to them without null checks.
        final DynamicRealmObject gripTemplate = realm.where("ExerciseTemplate").equalTo("title", "exercise_template_builtin_fast_track_grip_title").findFirst();
        final DynamicRealmObject muscleTemplate = realm.where("ExerciseTemplate").equalTo("title", "exercise_template_builtin_fast_track_muscle_title").findFirst();

        gripTemplate.setString("builtInType", "GRIP_FAST");
        muscleTemplate.setString("builtInType", "MUSCLE_FAST");

        final DynamicRealmObject squatEvaluation = realm.where("ExerciseTemplate")
                .equalTo("builtInType", "SQUAT_EVALUATION").findFirst();
        if (squatEvaluation != null) {
            // The config is deleted before the template, because once the template is deleted its
            // config link can no longer be read.
            squatEvaluation.getObject("configuration").deleteFromRealm();
            squatEvaluation.deleteFromRealm();
        }

        final DynamicRealmObject allGroup = realm.where("ActivityTemplateGroup")
                .equalTo("title", "data_activity_group_all").findFirst();
        // Must exist, since it is deleted without a null check.
        allGroup.deleteFromRealm();

        final RealmObjectSchema activityTemplateGroupSchema = schema.get("ActivityTemplateGroup");
        // The list points back at the same class, so groups can nest; the field exists before the
        // fixtures below run.
        activityTemplateGroupSchema.addRealmListField("childrenGroups", activityTemplateGroupSchema);

        final Schema23Fixtures fixtures = new Schema23Fixtures();
        fixtures.createSportGroupChildren(realm);
        fixtures.createDynamicDistributionEvaluationTemplates(realm);
        // Runs after both creation steps.
        fixtures.bindSportGroupsAndTemplates(realm);
    }
}
