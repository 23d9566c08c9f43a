// Stand-in for Realm Java's io.realm.RealmResults: a live list of the rows a query or a backlink
// selects, evaluated again after each change of the store; iteration walks a snapshot.
// createBacklinkResults is a declaration for the generated proxies only.
package io.realm;

import io.realm.internal.Row;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.function.Supplier;

public class RealmResults<E> extends AbstractList<E> {

    private final BaseRealm realm;
    private final Class<E> clazz;
    private final String className;
    private final Supplier<List<Store.Row>> source;
    private List<Store.Row> rows;
    private int evaluated = -1;

    RealmResults(BaseRealm realm, Class<E> clazz, String className, Supplier<List<Store.Row>> source) {
        this.realm = realm;
        this.clazz = clazz;
        this.className = className;
        this.source = source;
    }

    /**
     * Always throws in this stub, whereas Realm returns the live objects of the source class that
     * link to the given row through the named field.
     */
    static <T> RealmResults<T> createBacklinkResults(BaseRealm realm, Row row, Class<T> srcTableType, String srcFieldName) {
        throw new UnsupportedOperationException("proxies are not used by this stand-in");
    }

    /** The objects of class source whose field links to target (directly or in a list). */
    static <T> RealmResults<T> backlinks(BaseRealm realm, Class<T> source, String field, Store.Row target) {
        return new RealmResults<>(realm, source, source.getSimpleName(), () -> {
            List<Store.Row> result = new ArrayList<>();
            if (target.deleted) return result;
            for (Store.Row row : realm.store.table(source).rows) {
                Object v = row.values.get(field);
                if (v == target || (v instanceof List && ((List<?>) v).contains(target))) result.add(row);
            }
            return result;
        });
    }

    @SuppressWarnings("unchecked")
    static <E> E element(BaseRealm realm, Class<E> clazz, Store.Row row) {
        return clazz == null ? (E) new DynamicRealmObject(realm, row) : Models.materialize(realm, row);
    }

    private List<Store.Row> rows() {
        realm.checkIfValid();
        if (evaluated != realm.store.version) {
            rows = source.get();
            evaluated = realm.store.version;
        }
        return rows;
    }

    @Override
    public E get(int location) {
        return element(realm, clazz, rows().get(location));
    }

    @Override
    public int size() {
        return rows().size();
    }

    @Override
    public Iterator<E> iterator() {
        Iterator<Store.Row> snapshot = new ArrayList<>(rows()).iterator();
        return new Iterator<E>() {
            @Override
            public boolean hasNext() {
                return snapshot.hasNext();
            }

            @Override
            public E next() {
                return element(realm, clazz, snapshot.next());
            }
        };
    }

    public E first() {
        List<Store.Row> rows = rows();
        if (rows.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return get(0);
    }

    /** A new results list in the order of one field; nulls come first in ascending order. */
    @SuppressWarnings("unchecked")
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        realm.checkIfValid();
        realm.store.table(className).column(fieldName);
        Comparator<Store.Row> order = Comparator.comparing(row -> (Comparable<Object>) row.values.get(fieldName),
                Comparator.nullsFirst(Comparator.naturalOrder()));
        Comparator<Store.Row> sorted = sortOrder == Sort.DESCENDING ? order.reversed() : order;
        return new RealmResults<>(realm, clazz, className, () -> {
            List<Store.Row> rows = new ArrayList<>(source.get());
            rows.sort(sorted);
            return rows;
        });
    }

    public boolean isManaged() {
        return true;
    }

    public boolean isValid() {
        return !realm.isClosed();
    }
}
