/*
 * A stateless generic helper. Each call builds a new HashMap and leaves the input map unchanged.
 */
package com.yy.mobile.sdkwrapper.flowmanagement.base.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Inverts a key -> values map into value -> keys, e.g. line -> qualities into quality -> lines.
 */
public class QualityMapConverter<V, K> {

    public Map<V, List<K>> invert(Map<K, List<V>> map) {
        Map<V, List<K>> inverted = new HashMap<>();
        // A null map gives an empty map, not null.
        if (map == null) {
            return inverted;
        }
        for (Map.Entry<K, List<V>> entry : map.entrySet()) {
            // Entries with a null value list are skipped.
            if (entry.getValue() == null) {
                continue;
            }
            for (V value : entry.getValue()) {
                List<K> keys = inverted.get(value);
                if (keys == null) {
                    keys = new ArrayList<>();
                    inverted.put(value, keys);
                }
                // Example: {1:[HIGH,SUPER], 2:[HIGH]} becomes {HIGH:[1,2], SUPER:[1]}. Key order
                // follows the input map's iteration order, and a value repeated in one list adds
                // its key only once.
                if (!keys.contains(entry.getKey())) {
                    keys.add(entry.getKey());
                }
            }
        }
        return inverted;
    }
}
