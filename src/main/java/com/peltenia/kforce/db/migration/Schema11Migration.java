/*
 * Gives every ExcerciseRep a unique integer id so the column can become the primary key.
 */
package com.peltenia.kforce.db.migration;

import io.realm.DynamicRealm;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class Schema11Migration extends AMigration {
    public Schema11Migration() {
        super(11);
    }

    @Override
    public void execute(DynamicRealm realm, RealmSchema schema) {
        // Atomic holders are used because the lambda below can only capture effectively final
        // variables, yet it needs a counter and a flag that change between rows.
        final AtomicInteger nextId = new AtomicInteger(1);
        final AtomicBoolean seenFirst = new AtomicBoolean(false);
        final RealmObjectSchema excerciseRepSchema = schema.get("ExcerciseRep");
        // The new column starts at 0 on every existing row, so without renumbering the primary key
        // could not be added; for three rows the transform leaves 0, 1 and 2.
        excerciseRepSchema.addField("id", int.class)
                .transform(ter -> {
                    // the first row keeps id 0, the others get unique ids so the primary key can be added
                    if (ter.getInt("id") == 0 && seenFirst.get()) {
                        ter.setInt("id", nextId.getAndIncrement());
                    } else {
                        seenFirst.set(true);
                    }
                });
        // Must come after the transform, since adding the key while ids are still duplicated would
        // fail.
        excerciseRepSchema.addPrimaryKey("id");
    }
}
