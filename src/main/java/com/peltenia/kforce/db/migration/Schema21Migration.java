/*
 * Replaces the two old timeline device data classes with a generic Measurement class that stores
 * serialized data per device and side, and lets each ExcerciseRep hold a list of measurements and
 * a start time. Removing the old classes also drops all their stored data.
 */
package com.peltenia.kforce.db.migration;

import io.realm.DynamicRealm;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

public class Schema21Migration extends AMigration {
    public Schema21Migration() {
        super(21);
    }

    @Override
    public void execute(DynamicRealm realm, RealmSchema schema) {
        // nuke old timeline models and their data, replace with generic new ones

        realm.getSchema().remove("ExerciseTimelineDeviceData");
        // realm.getSchema() is the same schema handle the step receives, so these removals and the
        // additions below act on one schema.
        realm.getSchema().remove("TimelineDeviceData");

        final RealmObjectSchema measurementSchema = schema.create("Measurement")
                .addField("id", String.class)
                .addPrimaryKey("id")
                .addField("device", String.class)
                .addField("bodyPartSide", String.class)
                .addField("serializedData", byte[].class)
                .addRealmListField("serializedListsLengths", Integer.class);

        final RealmObjectSchema excRepSchema = schema.get("ExcerciseRep");
        // Declared as a boxed Long, so the field can hold null on existing reps.
        excRepSchema.addField("startTime", Long.class)
                .addRealmListField("measurements", measurementSchema);
    }
}
