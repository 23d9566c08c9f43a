// Stand-in for Realm Java's io.realm.internal.OsList: declarations only, named by the two generated
// proxies in the tree; the stand-in store never creates proxies, so nothing here is ever called.
package io.realm.internal;

public class OsList {

    public OsList(UncheckedRow row, long columnIndex) {
        throw new UnsupportedOperationException("proxies are not used by this stand-in");
    }

    public long size() { throw new UnsupportedOperationException(); }
    public void addRow(long targetRowIndex) { throw new UnsupportedOperationException(); }
    public void setRow(long pos, long targetRowIndex) { throw new UnsupportedOperationException(); }
    public void removeAll() { throw new UnsupportedOperationException(); }
}
