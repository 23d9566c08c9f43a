// Stand-in for Realm Java's io.realm.internal.ColumnInfo: declarations only, named by the two generated
// proxies in the tree; the stand-in store never creates proxies, so nothing here is ever called.
package io.realm.internal;

public abstract class ColumnInfo {

    protected ColumnInfo(int mapSize) {
        throw new UnsupportedOperationException("proxies are not used by this stand-in");
    }

    protected ColumnInfo(ColumnInfo src, boolean mutable) {
        throw new UnsupportedOperationException("proxies are not used by this stand-in");
    }

    protected final long addColumnDetails(String columnName, OsObjectSchemaInfo objectSchemaInfo) {
        throw new UnsupportedOperationException();
    }

    protected final void addBacklinkDetails(OsSchemaInfo schemaInfo, String columnName, String sourceTableName, String sourceColumnName) {
        throw new UnsupportedOperationException();
    }

    protected abstract ColumnInfo copy(boolean mutable);

    protected abstract void copy(ColumnInfo src, ColumnInfo dst);
}
