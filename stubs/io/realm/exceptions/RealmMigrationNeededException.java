// Stand-in for Realm Java's io.realm.exceptions.RealmMigrationNeededException: the file's schema
// differs from the models, or is older and there is no migration.
package io.realm.exceptions;

public final class RealmMigrationNeededException extends RuntimeException {

    public RealmMigrationNeededException(String canonicalRealmPath, String detailMessage) {
        super(detailMessage + " (" + canonicalRealmPath + ")");
    }
}
