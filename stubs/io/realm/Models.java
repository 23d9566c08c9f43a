// Stand-in helper for Realm Java (io.realm): not a Realm class. Maps model classes to store
// tables by reflection over their declared fields (what Realm's annotation processor and bytecode
// transformer do), builds managed instances from rows, writes object graphs into rows and makes
// detached copies.
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Models {

    static final class Info {
        Class<?> cls;
        String name;
        final LinkedHashMap<String, Field> fields = new LinkedHashMap<>();
        final List<Store.Column> columns = new ArrayList<>();
        final Map<String, Class<?>> elementTypes = new HashMap<>();
        String primaryKey;
        // @LinkingObjects fields: field -> {source class, source field}
        final Map<Field, Object[]> backlinks = new LinkedHashMap<>();
        final List<Class<?>> linked = new ArrayList<>();
    }

    private static final Map<Class<?>, Info> infos = new HashMap<>();
    private static final Map<String, Class<?>> byName = new HashMap<>();

    private Models() {
    }

    static synchronized Info info(Class<?> cls) {
        Info info = infos.get(cls);
        if (info != null) return info;
        info = new Info();
        info.cls = cls;
        info.name = cls.getSimpleName();
        infos.put(cls, info);
        byName.put(info.name, cls);
        for (Class<?> c = cls; c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isAnnotationPresent(Ignore.class)) continue;
                f.setAccessible(true);
                LinkingObjects backlink = f.getAnnotation(LinkingObjects.class);
                if (backlink != null) {
                    Class<?> source = typeArgument(f);
                    info.backlinks.put(f, new Object[]{source, backlink.value()});
                    info.linked.add(source);
                    continue;
                }
                info.fields.put(f.getName(), f);
                info.columns.add(column(info, f));
                if (f.isAnnotationPresent(PrimaryKey.class)) info.primaryKey = f.getName();
            }
        }
        return info;
    }

    static synchronized Class<?> classOf(String name) {
        return byName.get(name);
    }

    private static Class<?> typeArgument(Field f) {
        return (Class<?>) ((ParameterizedType) f.getGenericType()).getActualTypeArguments()[0];
    }

    private static Store.Column column(Info info, Field f) {
        Class<?> t = f.getType();
        String name = f.getName();
        if (RealmModel.class.isAssignableFrom(t)) {
            info.linked.add(t);
            return new Store.Column(name, RealmFieldType.OBJECT, t.getSimpleName(), true);
        }
        if (t == RealmList.class) {
            Class<?> element = typeArgument(f);
            info.elementTypes.put(name, element);
            if (RealmModel.class.isAssignableFrom(element)) {
                info.linked.add(element);
                return new Store.Column(name, RealmFieldType.LIST, element.getSimpleName(), false);
            }
            // Every element type that is not a model becomes INTEGER_LIST here, unlike Realm,
            // which picks the list type from the element type, such as STRING_LIST for String or
            // DOUBLE_LIST for Double.
            return new Store.Column(name, RealmFieldType.INTEGER_LIST, null, false);
        }
        // @Required is never read, so every String and boxed field is nullable here, unlike Realm,
        // where @Required makes such a field non-nullable.
        return new Store.Column(name, scalarType(t), null, !t.isPrimitive());
    }

    static RealmFieldType scalarType(Class<?> t) {
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == short.class || t == Short.class || t == byte.class || t == Byte.class) {
            return RealmFieldType.INTEGER;
        }
        if (t == boolean.class || t == Boolean.class) return RealmFieldType.BOOLEAN;
        if (t == float.class || t == Float.class) return RealmFieldType.FLOAT;
        if (t == double.class || t == Double.class) return RealmFieldType.DOUBLE;
        if (t == String.class) return RealmFieldType.STRING;
        if (t == Date.class) return RealmFieldType.DATE;
        if (t == byte[].class) return RealmFieldType.BINARY;
        throw new IllegalArgumentException("Realm doesn't support this field type: " + t.getName());
    }

    /** A Java value as the store keeps it: integers as Long, dates copied. */
    static Object toStored(Object v) {
        if (v instanceof Integer || v instanceof Short || v instanceof Byte) return ((Number) v).longValue();
        if (v instanceof Date) return new Date(((Date) v).getTime());
        return v;
    }

    static Object toJava(Object v, Class<?> t) {
        if (v == null) return null;
        if (t == int.class || t == Integer.class) return ((Number) v).intValue();
        if (t == short.class || t == Short.class) return ((Number) v).shortValue();
        if (t == byte.class || t == Byte.class) return ((Number) v).byteValue();
        if (v instanceof Date) return new Date(((Date) v).getTime());
        return v;
    }

    private static Object newInstance(Class<?> cls) {
        try {
            java.lang.reflect.Constructor<?> c = cls.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + cls.getName(), e);
        }
    }

    private static void set(Field f, Object target, Object value) {
        try {
            if (value == null && f.getType().isPrimitive()) return;
            f.set(target, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object get(Field f, Object target) {
        try {
            return f.get(target);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A new managed instance of a row: the no-arg constructor runs (so @Ignore fields get their
     * defaults), then the persisted fields are set from the row. Links are built in the same pass,
     * lists and backlinks stay live views of the store.
     */
    @SuppressWarnings("unchecked")
    static <E> E materialize(BaseRealm realm, Store.Row row, Map<Store.Row, Object> cache) {
        Object cached = cache.get(row);
        if (cached != null) return (E) cached;
        Class<?> cls = classOf(row.table.name);
        Info info = info(cls);
        RealmObject obj = (RealmObject) newInstance(cls);
        cache.put(row, obj);
        obj.realm = realm;
        obj.row = row;
        // Field values are copied from the row once, when the instance is built, so a later write
        // through another instance or a DynamicRealmObject does not show in this one; Realm's
        // managed objects read the row on each accessor call instead.
        for (Field f : info.fields.values()) {
            Object v = row.values.get(f.getName());
            switch (row.table.column(f.getName()).type) {
                case OBJECT:
                    set(f, obj, v == null ? null : materialize(realm, (Store.Row) v, cache));
                    break;
                case LIST:
                case INTEGER_LIST:
                    set(f, obj, new RealmList<>(realm, row, f.getName(), info.elementTypes.get(f.getName())));
                    break;
                default:
                    set(f, obj, toJava(v, f.getType()));
            }
        }
        for (Map.Entry<Field, Object[]> e : info.backlinks.entrySet()) {
            set(e.getKey(), obj, RealmResults.backlinks(realm, (Class<?>) e.getValue()[0], (String) e.getValue()[1], row));
        }
        return (E) obj;
    }

    static <E> E materialize(BaseRealm realm, Store.Row row) {
        return materialize(realm, row, new IdentityHashMap<>());
    }

    /**
     * Writes an object graph into the store by primary key. Unmanaged objects are inserted or
     * updated; managed ones met through links are linked as they are; a managed top-level object
     * has its fields written back to its row.
     */
    static Store.Row upsert(BaseRealm realm, Object obj, Map<Object, Store.Row> done, boolean top) {
        RealmObject ro = (RealmObject) obj;
        if (ro.row != null && !top) return ro.row;
        Store.Row row = done.get(obj);
        if (row != null) return row;
        Info info = info(obj.getClass());
        Store.Table table = realm.store.table(obj.getClass());
        if (ro.row != null) {
            row = ro.row;
        } else {
            Object pk = info.primaryKey == null ? null : toStored(get(info.fields.get(info.primaryKey), obj));
            row = info.primaryKey == null ? null : table.find(pk);
            if (row == null) row = table.add(pk);
        }
        done.put(obj, row);
        for (Field f : info.fields.values()) {
            String name = f.getName();
            Object v = get(f, obj);
            switch (table.column(name).type) {
                case OBJECT:
                    row.values.put(name, v == null ? null : upsert(realm, v, done, false));
                    break;
                case LIST:
                case INTEGER_LIST:
                    RealmList<?> list = (RealmList<?>) v;
                    if (list != null && list.owner == row && name.equals(list.field)) break;
                    List<Object> stored = new ArrayList<>();
                    if (list != null && list.owner != null) {
                        stored.addAll(list.stored());
                    } else if (list != null) {
                        for (Object e : list) {
                            stored.add(e instanceof RealmModel ? upsert(realm, e, done, false) : toStored(e));
                        }
                    }
                    row.values.put(name, stored);
                    break;
                default:
                    if (name.equals(info.primaryKey) && ro.row != null) break;
                    row.values.put(name, toStored(v));
            }
        }
        realm.store.version++;
        return row;
    }

    /** An unmanaged deep copy of a row, as Realm.copyFromRealm makes it. */
    @SuppressWarnings("unchecked")
    static <E> E detach(Store.Row row, Map<Store.Row, Object> cache) {
        Object cached = cache.get(row);
        if (cached != null) return (E) cached;
        Class<?> cls = classOf(row.table.name);
        Info info = info(cls);
        Object obj = newInstance(cls);
        cache.put(row, obj);
        for (Field f : info.fields.values()) {
            Object v = row.values.get(f.getName());
            switch (row.table.column(f.getName()).type) {
                case OBJECT:
                    set(f, obj, v == null ? null : detach((Store.Row) v, cache));
                    break;
                case LIST:
                case INTEGER_LIST:
                    RealmList<Object> list = new RealmList<>();
                    for (Object e : (List<?>) v) {
                        list.add(e instanceof Store.Row ? detach((Store.Row) e, cache) : toJava(e, info.elementTypes.get(f.getName())));
                    }
                    set(f, obj, list);
                    break;
                default:
                    set(f, obj, toJava(v, f.getType()));
            }
        }
        return (E) obj;
    }
}
