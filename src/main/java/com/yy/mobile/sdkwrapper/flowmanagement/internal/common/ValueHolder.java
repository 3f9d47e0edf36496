/*
 * Process-wide singleton holding one mutable String that any caller can set or read; it starts as
 * null and each set replaces the old value.
 */
package com.yy.mobile.sdkwrapper.flowmanagement.internal.common;

public class ValueHolder {

    private String value;

    private ValueHolder() {
    }

    private static final class InstanceHolder {
        private static final ValueHolder INSTANCE = new ValueHolder();
    }

    public static ValueHolder getInstance() {
        return ValueHolder.InstanceHolder.INSTANCE;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
