// Stand-in for Realm Java's io.realm.internal.RealmObjectProxy: declarations only, named by the two generated
// proxies in the tree; the stand-in store never creates proxies, so nothing here is ever called.
package io.realm.internal;

import io.realm.ProxyState;
import io.realm.RealmModel;

public interface RealmObjectProxy extends RealmModel {

    void realm$injectObjectContext();

    ProxyState realmGet$proxyState();

    class CacheData<E extends RealmModel> {
        public int minDepth;
        public final E object;

        public CacheData(int minDepth, E object) {
            this.minDepth = minDepth;
            this.object = object;
        }
    }
}
