/*
 * Keeps an ordered list of items for subclasses to add, remove and read, and skips additions that
 * are already present.
 */
package com.yy.mobile.sdkwrapper.flowmanagement.internal.common;

import java.util.ArrayList;
import java.util.List;

/**
 * 作Item注册用的
 */
public abstract class ItemRegistry<T> {

    private List<T> items = new ArrayList<>();

    protected void addItem(T item) {
        // Duplicates are judged by equals, so an item equal to one already held is not added
        // again.
        if (items.contains(item)) return;
        items.add(item);
    }

    protected void removeItem(T item) {
        items.remove(item);
    }

    protected List<T> getItems() {
        // Returns the backing list itself, so a caller that changes it changes the registry.
        return items;
    }
}
