// Stand-in for Realm Java's io.realm.internal.UncheckedRow: declarations only, named by the two generated
// proxies in the tree; the stand-in store never creates proxies, so nothing here is ever called.
package io.realm.internal;

public abstract class UncheckedRow implements Row {
    private UncheckedRow() {
    }
}
