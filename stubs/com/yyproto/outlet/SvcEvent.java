// Stand-in for the protocol SDK (plain): the service channel's events (service data, subscriptions, channel state).
package com.yyproto.outlet;

import com.yyproto.base.ProtoEvent;

public class SvcEvent {

    public static final int MODULE_TYPE = 4;

    /** Base of the service channel's events. */
    public abstract static class SvcBaseEvent extends ProtoEvent {
        private final int eventType;

        protected SvcBaseEvent(int eventType) {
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

    public static class SvcData extends SvcBaseEvent {
        public int mSvcSeq;
        public byte[] mSvcData;

        public SvcData() {
            super(1);
        }
    }

    public static class SvcSubscribeRes extends SvcBaseEvent {
        public int[] mSuccessTypes;
        public int[] mFailSvcTypes;

        public SvcSubscribeRes() {
            super(2);
        }
    }

    public static class ChannelState extends SvcBaseEvent {
        public int mState;
        public int mIpChangeFlag;
        public String mApIp;

        public ChannelState() {
            super(3);
        }

        public String getChannelApIp() {
            return mApIp;
        }
    }
}
