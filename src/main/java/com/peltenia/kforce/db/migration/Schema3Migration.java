/*
 * Adds a String difficulty field to Excercise; because a String field is nullable, every existing
 * row reads it as null.
 */
package com.peltenia.kforce.db.migration;

import io.realm.DynamicRealm;
import io.realm.RealmSchema;

public class Schema3Migration extends AMigration {

    protected Schema3Migration() {
        super(3);
    }

    @Override
    public void execute(DynamicRealm realm, RealmSchema schema) {
        schema.get("Excercise")
                .addField("difficulty", String.class);
    }
}
