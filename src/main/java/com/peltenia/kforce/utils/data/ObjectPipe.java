/*
 * Passes objects by string key through a concurrent map; consuming removes the entry, so a stored
 * value is returned once.
 */
package com.peltenia.kforce.utils.data;

import java.util.concurrent.ConcurrentHashMap;

public class ObjectPipe {

    public final ConcurrentHashMap<String, Object> items = new ConcurrentHashMap<>();

    public void onDestroy() {
        items.clear();
    }

    public Object consumeFirstOfType(String type) {
        return items.remove(type);
    }

}
