// Stand-in for the protocol SDK (plain): requests about channel lists and IM users, kept as sent.
package com.yyproto.outlet;

import com.yyproto.base.ProtoReq;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ProtoRequests {

    public static class ChannelIdsItem {
        public long[] subSids;

        public ChannelIdsItem(long[] subSids) {
            this.subSids = subSids;
        }
    }

    /** The user fields to change, by field id. */
    public static class ModifyImUserReq extends ProtoReq {
        public Map<Integer, byte[]> fields = new TreeMap<>();

        public void setField(int key, byte[] value) {
            fields.put(key, value);
        }
    }

    /** Asks for the named fields of the users; the context comes back with the answer. */
    public static class QueryImUserReq extends ProtoReq {
        public String context;
        public List<byte[]> fieldList = new ArrayList<>();
        public long[] uidList;

        public void setContext(String context) {
            this.context = context;
        }
    }

    public static class ChannelInfoListReq extends ProtoReq {
        public boolean withProps;
        public TreeMap<Long, ChannelIdsItem> topSid2SubSids;
    }

    public static class ChannelListByIdReq extends ProtoReq {
        public long uid;

        public ChannelListByIdReq(long uid) {
            this.uid = uid;
        }
    }

    public static class MyChannelListReq extends ProtoReq {
        public int listType;
    }

    public static class CollectChannelReq extends ProtoReq {
        public long topSid;
        public boolean collect;

        public CollectChannelReq(long topSid, boolean collect) {
            this.topSid = topSid;
            this.collect = collect;
        }
    }
}
