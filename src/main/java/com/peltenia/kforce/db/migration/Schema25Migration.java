/*
 * Gives every ExerciseTemplate that has no activityType the value EVALUATION, and leaves templates
 * that already have one unchanged.
 */
package com.peltenia.kforce.db.migration;

import io.realm.DynamicRealm;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

public class Schema25Migration extends AMigration{
    protected Schema25Migration() {
        super(25);
    }

    @Override
    public void execute(DynamicRealm realm, RealmSchema schema) {
        RealmObjectSchema templateSchema = schema.get("ExerciseTemplate");
        templateSchema.transform(obj -> {
            // A non-null activityType returns early, so existing values are never overwritten.
            if (obj.getString("activityType") != null) return;
            String activityType = "EVALUATION";
            obj.setString("activityType", activityType);
        });
    }
}
