// Stand-in for Realm Java's io.realm.RealmList. Unmanaged it is a plain list; managed it is a live
// view of a list field of a store row (model links, or Integer values), and writes to it need a
// transaction. The (Class, OsList, BaseRealm) constructor is a declaration for the generated
// proxies only.
package io.realm;

import io.realm.internal.OsList;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;

public class RealmList<E> extends AbstractList<E> {

    private final List<E> unmanaged;
    private final BaseRealm realm;
    final Store.Row owner;
    final String field;
    private final Class<?> elementType;

    public RealmList() {
        unmanaged = new ArrayList<>();
        realm = null;
        owner = null;
        field = null;
        elementType = null;
    }

    RealmList(Class<E> clazz, OsList osList, BaseRealm realm) {
        // Always throws in this stub, whereas Realm's constructor of this signature builds a
        // managed list over the given OsList.
        throw new UnsupportedOperationException("proxies are not used by this stand-in");
    }

    RealmList(BaseRealm realm, Store.Row owner, String field, Class<?> elementType) {
        this.unmanaged = null;
        this.realm = realm;
        this.owner = owner;
        this.field = field;
        this.elementType = elementType;
    }

    @SuppressWarnings("unchecked")
    List<Object> stored() {
        realm.checkIfValid();
        if (owner.deleted) {
            throw new IllegalStateException("This RealmList is not valid anymore: its object was deleted.");
        }
        return (List<Object>) owner.values.get(field);
    }

    @SuppressWarnings("unchecked")
    private E element(Object v) {
        if (v instanceof Store.Row) {
            return elementType == null ? (E) new DynamicRealmObject(realm, (Store.Row) v) : Models.materialize(realm, (Store.Row) v);
        }
        return (E) Models.toJava(v, elementType);
    }

    private Object toStored(E e) {
        if (e instanceof RealmModel) {
            if (e instanceof RealmObject && ((RealmObject) e).row != null) return ((RealmObject) e).row;
            return Models.upsert(realm, e, new IdentityHashMap<>(), false);
        }
        return Models.toStored(e);
    }

    public boolean isManaged() {
        return unmanaged == null;
    }

    public boolean isValid() {
        return unmanaged != null || (!realm.isClosed() && !owner.deleted);
    }

    @Override
    public E get(int location) {
        return unmanaged != null ? unmanaged.get(location) : element(stored().get(location));
    }

    @Override
    public int size() {
        return unmanaged != null ? unmanaged.size() : stored().size();
    }

    @Override
    public void add(int location, E object) {
        if (unmanaged != null) {
            unmanaged.add(location, object);
            return;
        }
        realm.checkWrite();
        stored().add(location, toStored(object));
        realm.store.version++;
    }

    @Override
    public E set(int location, E object) {
        if (unmanaged != null) return unmanaged.set(location, object);
        realm.checkWrite();
        E old = get(location);
        stored().set(location, toStored(object));
        realm.store.version++;
        return old;
    }

    @Override
    public E remove(int location) {
        if (unmanaged != null) return unmanaged.remove(location);
        realm.checkWrite();
        E old = get(location);
        stored().remove(location);
        realm.store.version++;
        return old;
    }

    public E first() {
        if (size() == 0) {
            throw new IndexOutOfBoundsException("The list is empty.");
        }
        return get(0);
    }

    public E last() {
        if (size() == 0) {
            throw new IndexOutOfBoundsException("The list is empty.");
        }
        return get(size() - 1);
    }

    /** Deletes every object of the list from the Realm, which also empties the list. */
    public boolean deleteAllFromRealm() {
        if (unmanaged != null) {
            throw new UnsupportedOperationException("This method is only available in managed mode.");
        }
        realm.checkWrite();
        List<Object> rows = new ArrayList<>(stored());
        for (Object row : rows) {
            if (!((Store.Row) row).deleted) realm.store.delete((Store.Row) row);
        }
        stored().clear();
        return !rows.isEmpty();
    }
}
