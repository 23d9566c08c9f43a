// Stand-in for Realm Java's io.realm.DynamicRealm: rows and schema of the same Store, addressed
// by class name. It is what a RealmMigration receives.
package io.realm;

import java.util.HashMap;
import java.util.Map;

public class DynamicRealm extends BaseRealm {

    private static final Map<String, DynamicRealm> instances = new HashMap<>();

    DynamicRealm(RealmConfiguration configuration, Store store) {
        super(configuration, store);
        references = 1;
    }

    public static synchronized DynamicRealm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        Store store = Store.open(configuration, false);
        // Instances are cached by file path alone, so every thread gets the same DynamicRealm,
        // unlike Realm, which keeps a separate instance per thread.
        DynamicRealm realm = instances.get(configuration.getPath());
        if (realm == null || realm.isClosed()) {
            realm = new DynamicRealm(configuration, store);
            instances.put(configuration.getPath(), realm);
        } else {
            realm.references++;
        }
        return realm;
    }

    public RealmSchema getSchema() {
        checkIfValid();
        return new RealmSchema(this);
    }

    public RealmQuery<DynamicRealmObject> where(String className) {
        checkIfValid();
        if (store.table(className) == null) {
            throw new IllegalArgumentException("Class does not exist in the Realm and cannot be queried: " + className);
        }
        return new RealmQuery<>(this, null, className);
    }

    public DynamicRealmObject createObject(String className, Object primaryKeyValue) {
        checkWrite();
        Store.Table table = store.table(className);
        if (table == null) {
            throw new IllegalArgumentException("Class does not exist in the Realm: " + className);
        }
        if (table.primaryKey == null) {
            throw new IllegalStateException(className + " does not have a primary key.");
        }
        Object pk = Models.toStored(primaryKeyValue);
        Store.Column column = table.columns.get(table.primaryKey);
        if (pk != null && column.type != (pk instanceof String ? RealmFieldType.STRING : RealmFieldType.INTEGER)) {
            throw new IllegalArgumentException("Primary key field '" + table.primaryKey + "' of '" + className
                    + "' is " + column.type + ", not " + primaryKeyValue.getClass().getSimpleName() + ".");
        }
        Store.Row row = table.add(pk);
        store.version++;
        return new DynamicRealmObject(this, row);
    }
}
