// Stand-in for the protocol SDK's utilities (plain): null-safe collection helpers.
package com.yyproto.utils;

import java.util.Collection;
import java.util.Map;

public class CollectionUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isCollectionEmpty(Collection<?> collection) {
        return isEmpty(collection);
    }

    public static boolean isMapEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    /** The first element in iteration order, or null. */
    public static Object getFirst(Collection<?> collection) {
        return isEmpty(collection) ? null : collection.iterator().next();
    }
}
