// Stand-in for the protocol SDK's utilities (plain): null-safe collection helpers.
package com.yyproto.utils;

import java.util.Collection;

public final class ProtoUtils {
    private ProtoUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmptyArray(Object[] array) {
        return array == null || array.length == 0;
    }

    public static int size(Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }

    /** An int equals a Long holding the same value; a null Long equals nothing. */
    public static boolean valueEquals(int value, Long boxed) {
        return boxed != null && boxed == value;
    }
}
