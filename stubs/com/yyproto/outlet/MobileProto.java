// Stand-in for the protocol SDK (plain): mobile-protocol answers (bulletin, mobile user info).
package com.yyproto.outlet;

import com.yyproto.base.ProtoEvent;
import java.util.Map;

public class MobileProto {

    public static final int MODULE_TYPE = 3;

    /** Base of the mobile-protocol answers, which come through the session. */
    public abstract static class MobileBaseEvent extends ProtoEvent {
        private final int eventType;

        protected MobileBaseEvent(int eventType) {
            this.eventType = eventType;
        }

        @Override
        public int getModuleType() {
            return MODULE_TYPE;
        }

        @Override
        public int getEventType() {
            return eventType;
        }
    }

    public static class BulliteServiceRes extends MobileBaseEvent {
        public byte[] data;

        public BulliteServiceRes() {
            super(6);
        }
    }

    public static class BulliteUpdateBroadcast extends MobileBaseEvent {
        public byte[] data;

        public BulliteUpdateBroadcast() {
            super(7);
        }
    }

    public static class MobileUserInfoRes extends MobileBaseEvent {
        public int resCode;
        public Map<String, String> userInfo;
        public long uid;
        public String context;

        public MobileUserInfoRes() {
            super(10);
        }
    }
}
