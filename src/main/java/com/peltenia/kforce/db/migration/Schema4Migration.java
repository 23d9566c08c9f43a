/*
 * Adds int points and numOfMarkers fields to Excercise; as primitive fields, both start at 0 on
 * every existing exercise.
 */
package com.peltenia.kforce.db.migration;

import io.realm.DynamicRealm;
import io.realm.RealmSchema;

public class Schema4Migration extends AMigration {

    protected Schema4Migration() {
        super(4);
    }

    @Override
    public void execute(DynamicRealm realm, RealmSchema schema) {
        schema.get("Excercise")
                .addField("points", int.class)
                .addField("numOfMarkers", int.class);
    }
}
