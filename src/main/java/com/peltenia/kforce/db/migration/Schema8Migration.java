/*
 * Passes version 8 to AMigration, but its execute makes no schema or data change.
 */
package com.peltenia.kforce.db.migration;

import io.realm.DynamicRealm;
import io.realm.RealmSchema;

public class Schema8Migration extends AMigration {

    protected Schema8Migration() {
        super(8);
    }

    @Override
    public void execute(DynamicRealm realm, RealmSchema schema) {
    }
}
