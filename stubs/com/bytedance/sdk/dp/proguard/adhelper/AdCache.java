// Stand-in for the drama SDK's ad cache: the ad kept for each key (an item) between bindings.
package com.bytedance.sdk.dp.proguard.adhelper;

import java.util.HashMap;
import java.util.Map;

public class AdCache<K, V> {
    private final Map<K, V> map = new HashMap<>();

    public V get(K key) {
        return map.get(key);
    }

    public void put(K key, V value) {
        map.put(key, value);
    }
}
