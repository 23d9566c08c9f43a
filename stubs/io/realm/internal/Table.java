// Stand-in for Realm Java's io.realm.internal.Table: declarations only, named by the two generated
// proxies in the tree; the stand-in store never creates proxies, so nothing here is ever called.
package io.realm.internal;

/**
 * Every public method throws the UnsupportedOperationException built by unused() and never reads
 * or writes anything, unlike Realm's Table, whose methods read and write native table rows;
 * throwDuplicatePrimaryKeyException therefore throws this exception rather than Realm's
 * primary-key error.
 */
public class Table {

    public static final long NO_MATCH = -1;

    private Table() {
    }

    private static UnsupportedOperationException unused() {
        return new UnsupportedOperationException("proxies are not used by this stand-in");
    }

    public String getName() { throw unused(); }
    public long getNativePtr() { throw unused(); }
    public UncheckedRow getUncheckedRow(long index) { throw unused(); }
    public long findFirstLong(long columnIndex, long value) { throw unused(); }
    public long findFirstString(long columnIndex, String value) { throw unused(); }
    public long findFirstNull(long columnIndex) { throw unused(); }
    public void setLong(long columnIndex, long rowIndex, long value, boolean isDefault) { throw unused(); }
    public void setBoolean(long columnIndex, long rowIndex, boolean value, boolean isDefault) { throw unused(); }
    public void setFloat(long columnIndex, long rowIndex, float value, boolean isDefault) { throw unused(); }
    public void setDouble(long columnIndex, long rowIndex, double value, boolean isDefault) { throw unused(); }
    public void setString(long columnIndex, long rowIndex, String value, boolean isDefault) { throw unused(); }
    public void setLink(long columnIndex, long rowIndex, long value, boolean isDefault) { throw unused(); }
    public void setNull(long columnIndex, long rowIndex, boolean isDefault) { throw unused(); }
    public static void throwDuplicatePrimaryKeyException(Object value) { throw unused(); }
    public static void nativeSetLong(long nativeTablePtr, long columnIndex, long rowIndex, long value, boolean isDefault) { throw unused(); }
    public static void nativeSetBoolean(long nativeTablePtr, long columnIndex, long rowIndex, boolean value, boolean isDefault) { throw unused(); }
    public static void nativeSetFloat(long nativeTablePtr, long columnIndex, long rowIndex, float value, boolean isDefault) { throw unused(); }
    public static void nativeSetDouble(long nativeTablePtr, long columnIndex, long rowIndex, double value, boolean isDefault) { throw unused(); }
    public static void nativeSetString(long nativeTablePtr, long columnIndex, long rowIndex, String value, boolean isDefault) { throw unused(); }
    public static void nativeSetNull(long nativeTablePtr, long columnIndex, long rowIndex, boolean isDefault) { throw unused(); }
    public static void nativeSetLink(long nativeTablePtr, long columnIndex, long rowIndex, long value, boolean isDefault) { throw unused(); }
    public static void nativeNullifyLink(long nativeTablePtr, long columnIndex, long rowIndex) { throw unused(); }
    public static long nativeFindFirstInt(long nativeTablePtr, long columnIndex, long value) { throw unused(); }
    public static long nativeFindFirstString(long nativeTablePtr, long columnIndex, String value) { throw unused(); }
    public static long nativeFindFirstNull(long nativeTablePtr, long columnIndex) { throw unused(); }
}
