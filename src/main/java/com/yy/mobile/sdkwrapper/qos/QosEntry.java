/*
 * Immutable value holding one QoS report entry: its key, enabled flag, numeric value and label.
 * QosMonitor.convertToEntryList builds one of these for each raw report entry.
 */
package com.yy.mobile.sdkwrapper.qos;

public class QosEntry {

    private final String key;
    private final boolean enabled;
    private final long value;
    private final String label;

    public QosEntry(String key, boolean enabled, long value, String label) {
        this.key = key;
        this.enabled = enabled;
        this.value = value;
        this.label = label;
    }

    public String getKey() {
        return key;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public long getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }
}
