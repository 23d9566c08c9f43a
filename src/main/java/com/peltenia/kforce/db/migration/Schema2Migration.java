/*
 * Adds float leftTarget and rightTarget fields to Excercise and a double maxLeftRatio field to
 * ExcerciseRep; existing rows read these primitive fields as 0.
 */
package com.peltenia.kforce.db.migration;

import io.realm.DynamicRealm;
import io.realm.RealmSchema;

public class Schema2Migration extends AMigration {

    protected Schema2Migration() {
        super(2);
    }

    @Override
    public void execute(DynamicRealm realm, RealmSchema schema) {
        schema.get("Excercise")
                .addField("leftTarget", float.class)
                .addField("rightTarget", float.class);
        
        schema.get("ExcerciseRep")
                .addField("maxLeftRatio", double.class);
    }
}
