/*
 * Base type for one schema migration step: it holds the schema version it produces and applies its
 * changes in execute.
 */
package com.peltenia.kforce.db.migration;

import io.realm.DynamicRealm;
import io.realm.RealmSchema;

public abstract class AMigration {
    protected AMigration(int schemaVersion) {
        this.schemaVersion = schemaVersion;
    }

    public final int schemaVersion;

    public abstract void execute(final DynamicRealm realm, RealmSchema schema);
}
