// Stand-in for Realm Java's io.realm.RealmSchema: the classes of the Store, changed by
// migrations. getColumnInfo is a declaration for the generated proxies only.
package io.realm;

import io.realm.internal.ColumnInfo;

import java.util.LinkedHashSet;
import java.util.Set;

public class RealmSchema {

    private final BaseRealm realm;

    RealmSchema(BaseRealm realm) {
        this.realm = realm;
    }

    public RealmObjectSchema get(String className) {
        realm.checkIfValid();
        return realm.store.table(className) == null ? null : new RealmObjectSchema(realm, className);
    }

    public Set<RealmObjectSchema> getAll() {
        realm.checkIfValid();
        Set<RealmObjectSchema> all = new LinkedHashSet<>();
        for (String name : realm.store.data.tables.keySet()) all.add(new RealmObjectSchema(realm, name));
        return all;
    }

    public RealmObjectSchema create(String className) {
        realm.checkWrite();
        if (realm.store.table(className) != null) {
            throw new IllegalArgumentException("Class already exists: " + className);
        }
        realm.store.data.tables.put(className, new Store.Table(className));
        realm.store.version++;
        return new RealmObjectSchema(realm, className);
    }

    public void remove(String className) {
        realm.checkWrite();
        if (realm.store.table(className) == null) {
            throw new IllegalArgumentException("Cannot remove class because it is not in this Realm: " + className);
        }
        for (Store.Table table : realm.store.data.tables.values()) {
            for (Store.Column column : table.columns.values()) {
                if (className.equals(column.target) && !table.name.equals(className)) {
                    throw new IllegalStateException("Cannot remove class '" + className + "': '" + table.name + "."
                            + column.name + "' links to it.");
                }
            }
        }
        for (Store.Row row : realm.store.data.tables.remove(className).rows) row.deleted = true;
        realm.store.version++;
    }

    /**
     * Always throws in this stub, whereas Realm returns the column information of the model class.
     */
    ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        throw new UnsupportedOperationException("proxies are not used by this stand-in");
    }
}
