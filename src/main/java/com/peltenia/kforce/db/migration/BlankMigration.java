/*
 * A migration step whose execute does nothing, for versions that only bump the schema number.
 */
package com.peltenia.kforce.db.migration;

import io.realm.DynamicRealm;
import io.realm.RealmSchema;

public abstract class BlankMigration extends AMigration {
    protected BlankMigration(int schemaVersion) {
        super(schemaVersion);
    }

    @Override
    public void execute(DynamicRealm realm, RealmSchema schema) {
    }
}
