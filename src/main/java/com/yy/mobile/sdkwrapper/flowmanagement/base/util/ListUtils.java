package com.yy.mobile.sdkwrapper.flowmanagement.base.util;

import java.util.HashSet;
import java.util.List;

/**
 * List helpers.
 */
public final class ListUtils {
    private ListUtils() {
    }

    /**
     * True when both lists hold the same items (by equals) in any order, counting each item once;
     * two null lists are the same, a null and a non-null list are not.
     */
    public static <T> boolean areAllItemsTheSame(List<T> a, List<T> b) {
        if (a == null || b == null) {
            return a == b;
        }
        return new HashSet<>(a).equals(new HashSet<>(b));
    }
}
