/*
 * Adds a double averageValue field to ExcerciseRep; existing reps read it as 0 until new data is
 * stored.
 */
package com.peltenia.kforce.db.migration;

import io.realm.DynamicRealm;
import io.realm.RealmSchema;

public class Schema6Migration extends AMigration {

    protected Schema6Migration() {
        super(6);
    }

    @Override
    public void execute(DynamicRealm realm, RealmSchema schema) {
        schema.get("ExcerciseRep")
                .addField("averageValue", double.class);
    }
}
