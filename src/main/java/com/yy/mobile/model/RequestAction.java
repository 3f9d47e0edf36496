package com.yy.mobile.model;

/**
 * A request to a store whose answer is of type T.
 */
public interface RequestAction<T> {
}
