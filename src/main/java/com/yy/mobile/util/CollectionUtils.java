/*
 * Null-safe checks on collections and maps, where null counts as empty or as size zero; several
 * methods are aliases that only delegate to another.
 */
package com.yy.mobile.util;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * Null-safe helpers for collections and maps.
 */
public class CollectionUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isCollectionEmpty(Collection<?> collection) {
        return isEmpty(collection);
    }

    public static boolean isEmptyMap(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isMapEmpty(Map<?, ?> map) {
        return isEmptyMap(map);
    }

    public static int sizeOf(Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }

    public static int size(Collection<?> collection) {
        return sizeOf(collection);
    }

    public static boolean isEqual(Object a, Object b) {
        // Two nulls are equal; otherwise a's equals method decides, so isEqual("x", null) is
        // false.
        return a == null ? b == null : a.equals(b);
    }

    /**
     * The first element in iteration order, or null for an empty or null collection.
     */
    public static Object getFirst(Collection<?> collection) {
        // This guard comes before iterating, because next() on an empty iterator throws
        // NoSuchElementException.
        if (isEmpty(collection)) {
            return null;
        }
        Iterator<?> iterator = collection.iterator();
        // A null stored as the first element is returned as null, the same result as for an empty
        // collection.
        return iterator.next();
    }
}
