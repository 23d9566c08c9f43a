// Stand-in for the storage engine behind Realm Java (io.realm): not a Realm class. One Store per
// database file keeps the rows of every class in memory and writes them all to the file (Java
// serialization of the tables, schema version first) on each commit.
package io.realm;

import io.realm.exceptions.RealmFileException;
import io.realm.exceptions.RealmMigrationNeededException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Store {

    private static final String MAGIC = "kforce-realm-store/1";
    private static final Map<String, Store> stores = new HashMap<>();

    static final class Column implements Serializable {
        private static final long serialVersionUID = 1L;
        String name;
        final RealmFieldType type;
        final String target;
        final boolean nullable;

        Column(String name, RealmFieldType type, String target, boolean nullable) {
            this.name = name;
            this.type = type;
            this.target = target;
            this.nullable = nullable;
        }

        Object defaultValue() {
            if (type == RealmFieldType.LIST || type == RealmFieldType.INTEGER_LIST) return new ArrayList<Object>();
            if (nullable) return null;
            switch (type) {
                case INTEGER: return 0L;
                case BOOLEAN: return false;
                case FLOAT: return 0f;
                case DOUBLE: return 0d;
                case STRING: return "";
                case BINARY: return new byte[0];
                default: return null;
            }
        }

        boolean sameAs(Column c) {
            return name.equals(c.name) && type == c.type && nullable == c.nullable
                    && (target == null ? c.target == null : target.equals(c.target));
        }

        @Override
        public String toString() {
            return name + " " + type + (target != null ? "<" + target + ">" : "") + (nullable ? "?" : "");
        }
    }

    static final class Table implements Serializable {
        private static final long serialVersionUID = 1L;
        final String name;
        final LinkedHashMap<String, Column> columns = new LinkedHashMap<>();
        String primaryKey;
        final ArrayList<Row> rows = new ArrayList<>();
        private transient HashMap<Object, Row> index;

        Table(String name) {
            this.name = name;
        }

        Column column(String field) {
            Column c = columns.get(field);
            if (c == null) {
                throw new IllegalArgumentException("Field '" + field + "' does not exist in '" + name + "'.");
            }
            return c;
        }

        Row find(Object pk) {
            if (index == null) {
                index = new HashMap<>();
                for (Row r : rows) index.put(r.values.get(primaryKey), r);
            }
            return index.get(pk);
        }

        void dropIndex() {
            index = null;
        }

        Row add(Object pk) {
            Row r = new Row(this);
            for (Column c : columns.values()) r.values.put(c.name, c.defaultValue());
            if (primaryKey != null) {
                if (find(pk) != null) {
                    throw new IllegalArgumentException("Primary key value already exists: " + pk + " ('" + name + "').");
                }
                r.values.put(primaryKey, pk);
                index.put(pk, r);
            }
            rows.add(r);
            return r;
        }
    }

    static final class Row implements Serializable {
        private static final long serialVersionUID = 1L;
        final Table table;
        final HashMap<String, Object> values = new HashMap<>();
        transient boolean deleted;

        Row(Table table) {
            this.table = table;
        }
    }

    static final class Data implements Serializable {
        private static final long serialVersionUID = 1L;
        long schemaVersion;
        final LinkedHashMap<String, Table> tables = new LinkedHashMap<>();
    }

    final File file;
    Data data;
    // bytes of the last commit or read; the file differs from them only when replaced from outside
    private byte[] image;
    boolean inTransaction;
    // bumped on every change, so results know when to evaluate again
    int version;
    // typed model classes checked against the file's schema since the last load
    private final Set<Class<?>> checked = new HashSet<>();

    private Store(File file) {
        this.file = file;
    }

    static synchronized Store open(RealmConfiguration config, boolean typed) {
        String path = config.getPath();
        Store store = stores.get(path);
        if (store == null) {
            store = new Store(new File(path));
            stores.put(path, store);
        }
        if (!store.inTransaction) {
            store.refresh(config, typed);
        }
        return store;
    }

    private void refresh(RealmConfiguration config, boolean typed) {
        if (!file.exists()) {
            Data fresh = new Data();
            fresh.schemaVersion = config.getSchemaVersion();
            replace(fresh);
            write();
            return;
        }
        byte[] bytes;
        try {
            bytes = Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            throw new RealmFileException(RealmFileException.Kind.ACCESS_ERROR, "Unable to open a realm at path '" + file + "'.");
        }
        // Any byte difference from the last image reloads every table and marks all earlier rows
        // deleted, so objects read before turn invalid even when their rows still exist in the new
        // file, whereas Realm keeps such objects valid.
        if (data == null || !Arrays.equals(bytes, image)) {
            replace(decode(bytes));
            image = bytes;
        }
        if (!typed) return;
        if (data.schemaVersion > config.getSchemaVersion()) {
            throw new IllegalArgumentException("Provided schema version " + config.getSchemaVersion()
                    + " is less than last set version " + data.schemaVersion + ".");
        }
        if (data.schemaVersion < config.getSchemaVersion()) {
            migrate(config);
        }
    }

    private void migrate(RealmConfiguration config) {
        long oldVersion = data.schemaVersion;
        if (config.getMigration() == null) {
            throw new RealmMigrationNeededException(config.getPath(), "No migration is provided for schema version "
                    + oldVersion + " -> " + config.getSchemaVersion() + ".");
        }
        DynamicRealm realm = new DynamicRealm(config, this);
        begin();
        try {
            config.getMigration().migrate(realm, oldVersion, config.getSchemaVersion());
            data.schemaVersion = config.getSchemaVersion();
            commit();
        } catch (RuntimeException e) {
            cancel();
            throw e;
        }
    }

    private Data decode(byte[] bytes) {
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            // Only files that start with this marker and hold serialized tables can be read; a
            // file in Realm's own format ends in a RealmFileException here, while Realm would open
            // it.
            if (!MAGIC.equals(in.readUTF())) throw new IOException("not a store file");
            return (Data) in.readObject();
        } catch (IOException | ClassNotFoundException | ClassCastException e) {
            throw new RealmFileException(RealmFileException.Kind.ACCESS_ERROR,
                    "Unable to open a realm at path '" + file + "': " + e.getMessage());
        }
    }

    byte[] encode() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeUTF(MAGIC);
            out.writeObject(data);
            out.close();
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new RealmFileException(RealmFileException.Kind.ACCESS_ERROR, e.getMessage());
        }
    }

    // rows of the replaced data become invalid, as objects of a reopened file do
    private void replace(Data next) {
        if (data != null) {
            for (Table t : data.tables.values()) {
                for (Row r : t.rows) r.deleted = true;
            }
        }
        data = next;
        checked.clear();
        version++;
    }

    /**
     * Each commit serializes all tables into a whole new file, written beside the old one and
     * moved over it atomically, rather than into Realm's file format.
     */
    private void write() {
        byte[] bytes = encode();
        File tmp = new File(file.getPath() + ".tmp");
        try {
            Files.write(tmp.toPath(), bytes);
            Files.move(tmp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        } catch (IOException e) {
            throw new RealmFileException(RealmFileException.Kind.ACCESS_ERROR, "Unable to write '" + file + "': " + e.getMessage());
        }
        image = bytes;
    }

    void begin() {
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + file);
        }
        inTransaction = true;
    }

    void commit() {
        checkWrite();
        write();
        inTransaction = false;
    }

    void cancel() {
        checkWrite();
        inTransaction = false;
        // Reverting reloads the last committed bytes through replace, so every row read before the
        // transaction, changed or not, is marked deleted and its objects report isValid false;
        // Realm keeps objects that existed before a cancelled transaction valid.
        replace(decode(image));
    }

    void checkWrite() {
        if (!inTransaction) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    Table table(String name) {
        return data.tables.get(name);
    }

    /**
     * The table of a model class, made when missing. The first typed use after a load compares it
     * with the model's fields, as Realm checks the schema on open.
     */
    Table table(Class<?> cls) {
        Models.Info info = Models.info(cls);
        Table t = data.tables.get(info.name);
        if (t == null) {
            t = new Table(info.name);
            for (Column c : info.columns) t.columns.put(c.name, new Column(c.name, c.type, c.target, c.nullable));
            t.primaryKey = info.primaryKey;
            data.tables.put(info.name, t);
            version++;
        } else if (!checked.contains(cls)) {
            List<String> errors = new ArrayList<>();
            for (Column c : info.columns) {
                Column have = t.columns.get(c.name);
                if (have == null) errors.add("Property '" + info.name + "." + c.name + "' has been added.");
                else if (!have.sameAs(c)) errors.add("Property '" + info.name + "." + c.name + "' changed from " + have + " to " + c + ".");
            }
            for (String name : t.columns.keySet()) {
                if (!info.fields.containsKey(name)) errors.add("Property '" + info.name + "." + name + "' has been removed.");
            }
            if (info.primaryKey == null ? t.primaryKey != null : !info.primaryKey.equals(t.primaryKey)) {
                errors.add("Primary Key for class '" + info.name + "' has changed from '" + t.primaryKey + "' to '" + info.primaryKey + "'.");
            }
            if (!errors.isEmpty()) {
                throw new RealmMigrationNeededException(file.getPath(), "Migration is required due to the following errors:\n- "
                        + String.join("\n- ", errors));
            }
        }
        checked.add(cls);
        for (Class<?> linked : info.linked) {
            if (!checked.contains(linked)) table(linked);
        }
        return t;
    }

    /** Deletes a row the way Realm core does: the last row moves into its place, links to it are cleared. */
    void delete(Row row) {
        checkWrite();
        if (row.deleted) {
            throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
        }
        List<Row> rows = row.table.rows;
        int i = rows.indexOf(row);
        Row last = rows.remove(rows.size() - 1);
        if (last != row) rows.set(i, last);
        row.table.dropIndex();
        row.deleted = true;
        for (Table t : data.tables.values()) {
            for (Column c : t.columns.values()) {
                if (c.type != RealmFieldType.OBJECT && c.type != RealmFieldType.LIST) continue;
                if (!c.target.equals(row.table.name)) continue;
                for (Row r : t.rows) {
                    Object v = r.values.get(c.name);
                    if (v == row) r.values.put(c.name, null);
                    else if (c.type == RealmFieldType.LIST) ((List<?>) v).removeIf(e -> e == row);
                }
            }
        }
        version++;
    }

    void writeCopyTo(File destination) {
        if (destination.exists()) {
            throw new RealmFileException(RealmFileException.Kind.EXISTS, "File at path '" + destination + "' already exists.");
        }
        try {
            Files.write(destination.toPath(), encode());
        } catch (IOException e) {
            throw new RealmFileException(RealmFileException.Kind.ACCESS_ERROR, "Unable to write '" + destination + "': " + e.getMessage());
        }
    }
}
