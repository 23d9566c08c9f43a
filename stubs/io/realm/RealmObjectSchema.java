// Stand-in for Realm Java's io.realm.RealmObjectSchema: the fields and primary key of one class
// of the Store, with the changes migrations make to them and to existing rows.
package io.realm;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class RealmObjectSchema {

    private final BaseRealm realm;
    private final String className;

    RealmObjectSchema(BaseRealm realm, String className) {
        this.realm = realm;
        this.className = className;
    }

    public String getClassName() {
        return className;
    }

    private Store.Table table() {
        realm.checkWrite();
        Store.Table table = realm.store.table(className);
        if (table == null) {
            throw new IllegalStateException("Class '" + className + "' has been removed.");
        }
        return table;
    }

    private RealmObjectSchema add(Store.Column column) {
        Store.Table table = table();
        if (table.columns.containsKey(column.name)) {
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + column.name);
        }
        table.columns.put(column.name, column);
        for (Store.Row row : table.rows) row.values.put(column.name, column.defaultValue());
        realm.store.version++;
        return this;
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        boolean required = fieldType.isPrimitive();
        boolean primaryKey = false;
        for (FieldAttribute attribute : attributes) {
            if (attribute == FieldAttribute.REQUIRED) required = true;
            if (attribute == FieldAttribute.PRIMARY_KEY) primaryKey = true;
        }
        add(new Store.Column(fieldName, Models.scalarType(fieldType), null, !required));
        return primaryKey ? addPrimaryKey(fieldName) : this;
    }

    public RealmObjectSchema addPrimaryKey(String fieldName) {
        Store.Table table = table();
        Store.Column column = table.column(fieldName);
        if (table.primaryKey != null) {
            throw new IllegalStateException("A primary key is already defined in '" + className + "'.");
        }
        if (column.type != RealmFieldType.STRING && column.type != RealmFieldType.INTEGER) {
            throw new IllegalArgumentException("Field '" + fieldName + "' cannot be a primary key: " + column.type);
        }
        Set<Object> seen = new HashSet<>();
        for (Store.Row row : table.rows) {
            if (!seen.add(row.values.get(fieldName))) {
                throw new IllegalArgumentException("Field '" + fieldName + "' of '" + className
                        + "' holds duplicate values: " + row.values.get(fieldName));
            }
        }
        table.primaryKey = fieldName;
        table.dropIndex();
        return this;
    }

    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        return add(new Store.Column(fieldName, RealmFieldType.OBJECT, objectSchema.getClassName(), true));
    }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        return add(new Store.Column(fieldName, RealmFieldType.LIST, objectSchema.getClassName(), false));
    }

    public RealmObjectSchema addRealmListField(String fieldName, Class<?> primitiveType) {
        // Only element types that map to the integer column type are accepted in this stub, while
        // Realm also allows lists of other types such as String, Boolean, Double and Date.
        if (Models.scalarType(primitiveType) != RealmFieldType.INTEGER) {
            throw new IllegalArgumentException("Lists of " + primitiveType.getName() + " are not supported.");
        }
        return add(new Store.Column(fieldName, RealmFieldType.INTEGER_LIST, null, false));
    }

    public RealmObjectSchema removeField(String fieldName) {
        Store.Table table = table();
        table.column(fieldName);
        table.columns.remove(fieldName);
        if (fieldName.equals(table.primaryKey)) {
            table.primaryKey = null;
            table.dropIndex();
        }
        for (Store.Row row : table.rows) row.values.remove(fieldName);
        realm.store.version++;
        return this;
    }

    public RealmObjectSchema renameField(String currentFieldName, String newFieldName) {
        Store.Table table = table();
        Store.Column column = table.column(currentFieldName);
        if (table.columns.containsKey(newFieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + newFieldName);
        }
        column.name = newFieldName;
        for (Store.Column c : new ArrayList<>(table.columns.values())) {
            table.columns.remove(c.name.equals(newFieldName) ? currentFieldName : c.name);
            table.columns.put(c.name, c);
        }
        if (currentFieldName.equals(table.primaryKey)) table.primaryKey = newFieldName;
        for (Store.Row row : table.rows) row.values.put(newFieldName, row.values.remove(currentFieldName));
        realm.store.version++;
        return this;
    }

    /** Runs the function on every row of the class, over a snapshot taken first. */
    public RealmObjectSchema transform(Function function) {
        if (function != null) {
            for (Store.Row row : new ArrayList<>(table().rows)) {
                function.apply(new DynamicRealmObject(realm, row));
            }
        }
        return this;
    }

    public interface Function {
        void apply(DynamicRealmObject obj);
    }
}
