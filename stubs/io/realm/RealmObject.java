// Stand-in for Realm Java's io.realm.RealmObject. A managed instance knows its Realm and the store
// row it was built from; two managed instances are equal when they stand for the same row.
package io.realm;

public abstract class RealmObject implements RealmModel {

    transient BaseRealm realm;
    transient Store.Row row;

    public boolean isManaged() {
        return row != null;
    }

    public boolean isValid() {
        return row == null || (!row.deleted && !realm.isClosed());
    }

    public void deleteFromRealm() {
        if (row == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        realm.checkIfValid();
        realm.store.delete(row);
    }

    public static <E extends RealmModel> boolean isManaged(E object) {
        return object instanceof RealmObject && ((RealmObject) object).isManaged();
    }

    public static <E extends RealmModel> boolean isValid(E object) {
        return !(object instanceof RealmObject) || ((RealmObject) object).isValid();
    }

    @Override
    public boolean equals(Object o) {
        if (row == null || !(o instanceof RealmObject)) return this == o;
        return row == ((RealmObject) o).row;
    }

    @Override
    public int hashCode() {
        return row == null ? super.hashCode() : System.identityHashCode(row);
    }
}
