// Stand-in for Realm Java's io.realm.DynamicRealmObject: a store row read and written by field
// name, with Realm's type checks and its conversion of String values in set().
package io.realm;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DynamicRealmObject extends RealmObject {

    DynamicRealmObject(BaseRealm realm, Store.Row row) {
        this.realm = realm;
        this.row = row;
    }

    private Store.Column column(String fieldName, RealmFieldType type) {
        realm.checkIfValid();
        if (row.deleted) {
            throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
        }
        Store.Column column = row.table.column(fieldName);
        if (type != null && column.type != type) {
            throw new IllegalArgumentException(String.format("Field '%s': type mismatch. Was %s, expected %s.",
                    fieldName, type, column.type));
        }
        return column;
    }

    private Object get(String fieldName, RealmFieldType type) {
        column(fieldName, type);
        return row.values.get(fieldName);
    }

    private void put(String fieldName, RealmFieldType type, Object value) {
        Store.Column column = column(fieldName, type);
        realm.checkWrite();
        if (value == null && !column.nullable) {
            throw new IllegalArgumentException("Field '" + fieldName + "' is not nullable.");
        }
        if (fieldName.equals(row.table.primaryKey)) {
            if (row.table.find(value) != null && row.table.find(value) != row) {
                throw new IllegalArgumentException("Primary key value already exists: " + value);
            }
            row.table.dropIndex();
        }
        row.values.put(fieldName, value);
        realm.store.version++;
    }

    public String getString(String fieldName) {
        return (String) get(fieldName, RealmFieldType.STRING);
    }

    public int getInt(String fieldName) {
        return ((Number) get(fieldName, RealmFieldType.INTEGER)).intValue();
    }

    public float getFloat(String fieldName) {
        return (Float) get(fieldName, RealmFieldType.FLOAT);
    }

    public boolean getBoolean(String fieldName) {
        return (Boolean) get(fieldName, RealmFieldType.BOOLEAN);
    }

    public DynamicRealmObject getObject(String fieldName) {
        Store.Row target = (Store.Row) get(fieldName, RealmFieldType.OBJECT);
        return target == null ? null : new DynamicRealmObject(realm, target);
    }

    public RealmList<DynamicRealmObject> getList(String fieldName) {
        column(fieldName, RealmFieldType.LIST);
        return new RealmList<>(realm, row, fieldName, null);
    }

    public void setString(String fieldName, String value) {
        put(fieldName, RealmFieldType.STRING, value);
    }

    public void setInt(String fieldName, int value) {
        put(fieldName, RealmFieldType.INTEGER, (long) value);
    }

    public void setFloat(String fieldName, float value) {
        put(fieldName, RealmFieldType.FLOAT, value);
    }

    public void setBoolean(String fieldName, boolean value) {
        put(fieldName, RealmFieldType.BOOLEAN, value);
    }

    public void setObject(String fieldName, DynamicRealmObject value) {
        Store.Column column = column(fieldName, RealmFieldType.OBJECT);
        if (value != null && !value.row.table.name.equals(column.target)) {
            throw new IllegalArgumentException(String.format("Type of object is wrong. Was %s, expected %s",
                    value.row.table.name, column.target));
        }
        put(fieldName, RealmFieldType.OBJECT, value == null ? null : value.row);
    }

    public void setList(String fieldName, RealmList<?> list) {
        Store.Column column = column(fieldName, RealmFieldType.LIST);
        List<Object> rows = new ArrayList<>();
        for (Object element : list) {
            DynamicRealmObject obj = (DynamicRealmObject) element;
            if (!obj.row.table.name.equals(column.target)) {
                throw new IllegalArgumentException(String.format("Element type of the list is wrong. Was %s, expected %s",
                        obj.row.table.name, column.target));
            }
            rows.add(obj.row);
        }
        put(fieldName, RealmFieldType.LIST, rows);
    }

    /**
     * Realm's generic setter: a String is parsed for a non-String field, null clears the field,
     * other values go to the setter of their own type.
     */
    public void set(String fieldName, Object value) {
        RealmFieldType type = column(fieldName, null).type;
        if (value instanceof String && type != RealmFieldType.STRING) {
            String s = (String) value;
            // There is no DATE case here, so a String for a Date field throws, unlike Realm, whose
            // DynamicRealmObject.set parses such a String into a Date.
            switch (type) {
                case BOOLEAN: value = Boolean.parseBoolean(s); break;
                case INTEGER: value = Long.parseLong(s); break;
                case FLOAT: value = Float.parseFloat(s); break;
                case DOUBLE: value = Double.parseDouble(s); break;
                default: throw new IllegalArgumentException(String.format("Field %s is not a String field, and the provide value could not be automatically converted: %s.", fieldName, value));
            }
        }
        if (value == null) {
            put(fieldName, null, null);
        } else if (value instanceof Boolean) {
            put(fieldName, RealmFieldType.BOOLEAN, value);
        } else if (value instanceof Short || value instanceof Integer || value instanceof Long || value instanceof Byte) {
            put(fieldName, RealmFieldType.INTEGER, ((Number) value).longValue());
        } else if (value instanceof Float) {
            put(fieldName, RealmFieldType.FLOAT, value);
        } else if (value instanceof Double) {
            put(fieldName, RealmFieldType.DOUBLE, value);
        } else if (value instanceof String) {
            put(fieldName, RealmFieldType.STRING, value);
        } else if (value instanceof Date) {
            put(fieldName, RealmFieldType.DATE, new Date(((Date) value).getTime()));
        } else if (value instanceof byte[]) {
            put(fieldName, RealmFieldType.BINARY, value);
        } else if (value instanceof DynamicRealmObject) {
            setObject(fieldName, (DynamicRealmObject) value);
        } else if (value instanceof RealmList) {
            setList(fieldName, (RealmList<?>) value);
        } else {
            throw new IllegalArgumentException("Value is of an type not supported: " + value.getClass());
        }
    }
}
