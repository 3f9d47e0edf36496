// Stand-in for the protocol SDK (plain): answers about channel lists and IM users.
package com.yyproto.outlet;

import android.util.SparseArray;
import com.yyproto.base.ProtoEvent;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class LiveProto {

    /** Base of the list and IM-user answers, which come through the login module. */
    public abstract static class LiveBaseEvent extends ProtoEvent {
        private final int eventType;
        public String context;

        protected LiveBaseEvent(int eventType) {
            this.eventType = eventType;
        }

        public String getContext() {
            return context == null ? "" : context;
        }

        @Override
        public int getModuleType() {
            return LoginEvent.MODULE_TYPE;
        }

        @Override
        public int getEventType() {
            return eventType;
        }
    }

    public static class ChannelItem {
        public long topSid;
        public long topAsid;
        public SparseArray<byte[]> strProps = new SparseArray<>();
        public SparseArray<Integer> intProps = new SparseArray<>();

        public long getTopSid() {
            return topSid;
        }

        public long getTopAsid() {
            return topAsid;
        }

        /** The text prop's bytes; empty when it is missing. */
        public byte[] getStrProp(int key) {
            return strProps.get(key, new byte[0]);
        }

        public int getIntProp(int key) {
            return intProps.get(key, 0);
        }
    }

    public static class ChannelSidItem {
        public long sid;
        public long subSid;
    }

    public static class ImUserItem {
        public Map<String, byte[]> props = new HashMap<>();
    }

    public static class AddSListRes extends LiveBaseEvent {
        public long sid;
        public byte[] nick;

        public AddSListRes() {
            super(10017);
        }
    }

    public static class RemoveSListRes extends LiveBaseEvent {
        public long sid;

        public RemoveSListRes() {
            super(10018);
        }
    }

    public static class ChannelInfoListRes extends LiveBaseEvent {
        public TreeMap<Long, ChannelSidItem> topSid2SubSidsProps;

        public ChannelInfoListRes() {
            super(10022);
        }
    }

    public static class ChannelListRes extends LiveBaseEvent {
        public long uid;
        public int listType;
        public ChannelItem[] channels;

        public ChannelListRes() {
            super(10012);
        }
    }

    public static class UInfoModRes extends LiveBaseEvent {
        public int resCode;
        public byte[] limitEndTime;
        public Map<Integer, byte[]> modifiedInfo;

        public UInfoModRes() {
            super(10016);
        }
    }

    public static class IMUInfoRes extends LiveBaseEvent {
        public int result;
        public ImUserItem[] users;

        public IMUInfoRes() {
            super(10015);
        }
    }
}
