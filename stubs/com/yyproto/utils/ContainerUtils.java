// Stand-in for the protocol SDK's utilities (plain): null-safe emptiness checks.
package com.yyproto.utils;

import java.util.Collection;
import java.util.Map;

public final class ContainerUtils {
    private ContainerUtils() {
    }

    public static boolean isEmptyCollection(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmptyMap(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isEmptyArray(long[] array) {
        return array == null || array.length == 0;
    }
}
