/*
 * Upgrades a Realm database step by step: each schema version from 1 to 30 is registered with its
 * migration object, and migrate runs the steps for every version between the stored one and the
 * current one, in ascending order. All steps share one DynamicRealm and one schema handle, so each
 * step sees the changes made by the steps before it.
 */
package com.peltenia.kforce.db.migration;

import android.support.annotation.NonNull;
import android.util.LongSparseArray;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmSchema;

public class DatabaseMigration implements RealmMigration {

    /**
     * Keyed by the version a step produces; the keys are set by hand and are not checked against
     * each step's schemaVersion.
     */
    private final LongSparseArray<AMigration> migrations = new LongSparseArray<>();

    /**
     * Every version from 1 up to the newest must be registered here, because migrate looks up each
     * version in its range and calls the result without a null check.
     */
    public DatabaseMigration() {
        migrations.put(1, new Schema1Migration());
        migrations.put(2, new Schema2Migration());
        migrations.put(3, new Schema3Migration());
        migrations.put(4, new Schema4Migration());
        migrations.put(5, new Schema5Migration());
        migrations.put(6, new Schema6Migration());
        migrations.put(7, new Schema7Migration());
        migrations.put(8, new Schema8Migration());
        migrations.put(9, new Schema9Migration());
        migrations.put(10, new Schema10Migration());
        migrations.put(11, new Schema11Migration());
        migrations.put(12, new Schema12Migration());
        migrations.put(13, new Schema13Migration());
        migrations.put(14, new Schema14Migration());
        migrations.put(15, new Schema15Migration());
        migrations.put(16, new Schema16Migration());
        migrations.put(17, new Schema17Migration());
        migrations.put(18, new Schema18Migration());
        migrations.put(19, new Schema19Migration());
        migrations.put(20, new Schema20Migration());
        migrations.put(21, new Schema21Migration());
        migrations.put(22, new Schema22Migration());
        migrations.put(23, new Schema23Migration());
        migrations.put(24, new Schema24Migration());
        migrations.put(25, new Schema25Migration());
        migrations.put(26, new Schema26Migration());
        migrations.put(27, new Schema27Migration());
        migrations.put(28, new Schema28Migration());
        migrations.put(29, new Schema29Migration());
        migrations.put(30, new Schema30Migration());

    }

    @Override
    public void migrate(@NonNull DynamicRealm realm, long oldVersion, long newVersion) {
        // Fetched once and passed to every step, so schema changes made by one step are visible to
        // the next.
        final RealmSchema schema = realm.getSchema();

        // Runs from the version after the stored one up to and including the new one, e.g. old 17
        // and new 20 runs steps 18, 19 and 20; equal versions run nothing.
        for (long i = oldVersion + 1; i <= newVersion; i++) {
            this.migrations.get(i).execute(realm, schema);
        }
    }

    /**
     * Returns the live registry itself, not a copy.
     */
    public LongSparseArray<AMigration> getMigrations() {
        return this.migrations;
    }
}
