/*
 * Creates two new object types. TimelineDeviceData holds a when Date and three double fields.
 * ExerciseTimelineDeviceData links one Excercise and two lists of TimelineDeviceData.
 */
package com.peltenia.kforce.db.migration;

import io.realm.DynamicRealm;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import java.util.Date;

public class Schema9Migration extends AMigration {

    protected Schema9Migration() {
        super(9);
    }

    @Override
    public void execute(DynamicRealm realm, RealmSchema schema) {
        RealmObjectSchema singleData = schema.create("TimelineDeviceData");
        singleData.addField("when", Date.class);
        singleData.addField("f1", double.class);
        singleData.addField("f2", double.class);
        singleData.addField("f3", double.class);

        // TimelineDeviceData is created first because both list fields below need its schema
        // object.
        RealmObjectSchema objectSchema = schema.create("ExerciseTimelineDeviceData");
        objectSchema.addRealmObjectField("exercise", schema.get("Excercise"));
        objectSchema.addRealmListField("firstDeviceData", singleData);
        objectSchema.addRealmListField("secondDeviceData", singleData);
    }
}
