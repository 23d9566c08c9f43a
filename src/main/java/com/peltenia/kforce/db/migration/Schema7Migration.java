/*
 * Adds double markersDistance and distanceTravelled fields to Excercise; existing exercises start
 * with both at 0, and no data is copied in.
 */
package com.peltenia.kforce.db.migration;

import io.realm.DynamicRealm;
import io.realm.RealmSchema;

public class Schema7Migration extends AMigration {

    protected Schema7Migration() {
        super(7);
    }

    @Override
    public void execute(DynamicRealm realm, RealmSchema schema) {
        schema.get("Excercise")
                .addField("markersDistance", double.class)
                .addField("distanceTravelled", double.class);
    }
}
