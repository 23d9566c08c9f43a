/*
 * Adds a String gender field to User. The chained transform then sets it to MALE on every existing
 * user, so no user is left null.
 */
package com.peltenia.kforce.db.migration;

import io.realm.DynamicRealm;
import io.realm.RealmSchema;

public class Schema5Migration extends AMigration {

    protected Schema5Migration() {
        super(5);
    }

    @Override
    public void execute(DynamicRealm realm, RealmSchema schema) {
        schema.get("User")
                .addField("gender", String.class)
                .transform(obj -> obj.set("gender", "MALE"));
    }
}
