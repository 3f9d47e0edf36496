// Stand-in for the protocol SDK (plain): the report module's QoS report (module 7, event 1).
package com.yyproto.outlet;

import com.yyproto.base.ProtoEvent;

public class QosReportEvent {

    public static final int MODULE_TYPE = 7;
    public static final int EVENT_RESULT = 1;

    public static class Entry {
        public String key;
        public boolean enabled;
        public long value;
        public String label;

        public Entry(String key, boolean enabled, long value, String label) {
            this.key = key;
            this.enabled = enabled;
            this.value = value;
            this.label = label;
        }
    }

    public static class Result extends ProtoEvent {
        public Entry[] entries;

        public Result(Entry[] entries) {
            super(MODULE_TYPE, EVENT_RESULT);
            this.entries = entries;
        }
    }
}
