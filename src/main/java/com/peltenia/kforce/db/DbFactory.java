/*
 * Returns the shared RealmDb when RealmDb.class is asked for, and a new NullDb for any other class
 * or null.
 */
package com.peltenia.kforce.db;

import java.util.Objects;

public class DbFactory {

    public static ADb get(Class<? extends ADb> dbClass) {
        if (Objects.equals(dbClass, RealmDb.class)) {
            return RealmDb.instance();
        } else {
            return new NullDb();
        }
    }


}
