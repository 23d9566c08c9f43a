// Stand-in for Realm Java's io.realm.RealmQuery: predicates over field paths (links followed with
// "."), groups with AND binding tighter than OR, not(), and the terminals the app uses.
package io.realm;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E> {

    // a group is an OR of AND-terms
    private static final class Group {
        final List<List<Predicate<Store.Row>>> terms = new ArrayList<>();
        final boolean negated;

        Group(boolean negated) {
            this.negated = negated;
            terms.add(new ArrayList<>());
        }

        boolean test(Store.Row row) {
            for (List<Predicate<Store.Row>> term : terms) {
                boolean all = true;
                for (Predicate<Store.Row> p : term) {
                    if (!p.test(row)) {
                        all = false;
                        break;
                    }
                }
                if (all) return !negated;
            }
            return negated;
        }
    }

    private static final Object UNREACHABLE = new Object();

    private final BaseRealm realm;
    private final Class<E> clazz;
    private final String className;
    private final Deque<Group> groups = new ArrayDeque<>();
    private boolean not;

    RealmQuery(BaseRealm realm, Class<E> clazz, String className) {
        this.realm = realm;
        this.clazz = clazz;
        this.className = className;
        groups.push(new Group(false));
    }

    private RealmQuery<E> add(Predicate<Store.Row> predicate) {
        if (not) {
            not = false;
            predicate = predicate.negate();
        }
        List<List<Predicate<Store.Row>>> terms = groups.peek().terms;
        terms.get(terms.size() - 1).add(predicate);
        return this;
    }

    /** The column at the end of a field path; links on the way must be single objects. */
    private Store.Column column(String path) {
        Store.Table table = realm.store.table(className);
        String[] parts = path.split("\\.");
        for (int i = 0; i < parts.length - 1; i++) {
            Store.Column link = table.column(parts[i]);
            if (link.type != RealmFieldType.OBJECT) {
                throw new IllegalArgumentException("Invalid query: field '" + parts[i] + "' in '" + path + "' is not a link to an object.");
            }
            table = realm.store.table(link.target);
        }
        return table.column(parts[parts.length - 1]);
    }

    private static Object value(Store.Row row, String path) {
        String[] parts = path.split("\\.");
        for (int i = 0; i < parts.length - 1; i++) {
            row = (Store.Row) row.values.get(parts[i]);
            if (row == null) return UNREACHABLE;
        }
        return row.values.get(parts[parts.length - 1]);
    }

    private RealmQuery<E> equal(String fieldName, Object value, RealmFieldType type) {
        realm.checkIfValid();
        Store.Column column = column(fieldName);
        if (column.type != type) {
            throw new IllegalArgumentException("Field '" + fieldName + "': type mismatch. Was " + type + ", expected " + column.type + ".");
        }
        Object stored = Models.toStored(value);
        return add(row -> Objects.equals(value(row, fieldName), stored));
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equal(fieldName, value, RealmFieldType.STRING);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return equal(fieldName, value, RealmFieldType.INTEGER);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return equal(fieldName, value, RealmFieldType.BOOLEAN);
    }

    private RealmQuery<E> in(String fieldName, Object[] values, RealmFieldType type) {
        if (values == null || values.length == 0) {
            throw new IllegalArgumentException("Non-empty 'values' must be provided.");
        }
        realm.checkIfValid();
        beginGroup();
        for (int i = 0; i < values.length; i++) {
            if (i > 0) or();
            equal(fieldName, values[i], type);
        }
        return endGroup();
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        return in(fieldName, values, RealmFieldType.STRING);
    }

    public RealmQuery<E> in(String fieldName, Integer[] values) {
        return in(fieldName, values, RealmFieldType.INTEGER);
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        realm.checkIfValid();
        column(fieldName);
        return add(row -> {
            Object v = value(row, fieldName);
            return v != null && v != UNREACHABLE;
        });
    }

    public RealmQuery<E> beginGroup() {
        realm.checkIfValid();
        groups.push(new Group(not));
        not = false;
        return this;
    }

    public RealmQuery<E> endGroup() {
        realm.checkIfValid();
        if (groups.size() < 2) {
            throw new UnsupportedOperationException("Missing beginGroup() before endGroup().");
        }
        return add(groups.pop()::test);
    }

    public RealmQuery<E> or() {
        realm.checkIfValid();
        groups.peek().terms.add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> and() {
        realm.checkIfValid();
        return this;
    }

    public RealmQuery<E> not() {
        realm.checkIfValid();
        not = true;
        return this;
    }

    List<Store.Row> rows() {
        if (groups.size() > 1) {
            throw new UnsupportedOperationException("Missing endGroup() after beginGroup().");
        }
        Group root = groups.peek();
        List<Store.Row> result = new ArrayList<>();
        for (Store.Row row : realm.store.table(className).rows) {
            if (root.test(row)) result.add(row);
        }
        return result;
    }

    public Number max(String fieldName) {
        realm.checkIfValid();
        Store.Column column = column(fieldName);
        Double max = null;
        for (Store.Row row : rows()) {
            Object v = value(row, fieldName);
            if (v instanceof Number && (max == null || ((Number) v).doubleValue() > max)) {
                max = ((Number) v).doubleValue();
            }
        }
        switch (column.type) {
            case INTEGER:
                return max == null ? null : max.longValue();
            // For a float field this stub returns the maximum as a Double, whereas Realm returns a
            // Float for float fields and a Double only for double fields.
            case FLOAT:
            case DOUBLE:
                return max;
            default:
                throw new IllegalArgumentException("Field '" + fieldName + "': type mismatch - " + column.type + " expected a number.");
        }
    }

    public long count() {
        realm.checkIfValid();
        return rows().size();
    }

    public RealmResults<E> findAll() {
        realm.checkIfValid();
        return new RealmResults<>(realm, clazz, className, this::rows);
    }

    public E findFirst() {
        realm.checkIfValid();
        List<Store.Row> rows = rows();
        return rows.isEmpty() ? null : RealmResults.element(realm, clazz, rows.get(0));
    }
}
