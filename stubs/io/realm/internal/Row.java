// Stand-in for Realm Java's io.realm.internal.Row: declarations only, named by the two generated
// proxies in the tree; the stand-in store never creates proxies, so nothing here is ever called.
package io.realm.internal;

public interface Row {
    long getIndex();
    Table getTable();
    long getLong(long columnIndex);
    boolean getBoolean(long columnIndex);
    float getFloat(long columnIndex);
    double getDouble(long columnIndex);
    String getString(long columnIndex);
    boolean isNullLink(long columnIndex);
    long getLink(long columnIndex);
    OsList getModelList(long columnIndex);
    void setLong(long columnIndex, long value);
    void setBoolean(long columnIndex, boolean value);
    void setFloat(long columnIndex, float value);
    void setDouble(long columnIndex, double value);
    void setString(long columnIndex, String value);
    void setLink(long columnIndex, long value);
    void nullifyLink(long columnIndex);
    boolean isNull(long columnIndex);
    void setNull(long columnIndex);
    void checkIfAttached();
}
