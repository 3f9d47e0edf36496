// Stand-in for the protocol SDK (plain): the service channel's requests, kept as sent.
package com.yyproto.outlet;

import android.util.SparseArray;
import com.yyproto.base.ProtoReq;

public class SvcRequest {

    public static class UserGroupIdAndType {
        public long userGroupType;
        public long userGroupId;
    }

    public static class SubscribeServicePack {
        public long userGroupType;
        public long userGroupId;
        public int[] serviceTypes;
    }

    /** A text chat; ext info and ext props are kept by key, a later value replacing an earlier one. */
    public static class SvcTextChatReq extends ProtoReq {
        public long topSid;
        public long subSid;
        public long uid;
        public String nick;
        public String text;
        public SparseArray<byte[]> extInfo = new SparseArray<>();
        public SparseArray<byte[]> extProps = new SparseArray<>();

        public SvcTextChatReq(long topSid, long subSid, long uid, String nick, String text) {
            this.topSid = topSid;
            this.subSid = subSid;
            this.uid = uid;
            this.nick = nick;
            this.text = text;
        }

        public void setExtInfo(int key, byte[] value) {
            extInfo.put(key, value);
        }

        public void setExtProps(int key, byte[] value) {
            extProps.put(key, value);
        }
    }

    public static class SvcBulletinServiceReq extends ProtoReq {
        public int topSid;
        public int subSid;

        public SvcBulletinServiceReq(int topSid, int subSid) {
            this.topSid = topSid;
            this.subSid = subSid;
        }
    }

    public static class SvcSubscribeReq extends ProtoReq {
        public int[] services;

        public SvcSubscribeReq(int[] services) {
            this.services = services;
        }
    }

    public static class SvcCancelSubscribeReq extends ProtoReq {
        public int[] services;

        public SvcCancelSubscribeReq(int[] services) {
            this.services = services;
        }
    }

    public static class SvcHistoryTextChatReq extends ProtoReq {
        public long topSid;
        public long subSid;

        public SvcHistoryTextChatReq(long topSid, long subSid) {
            this.topSid = topSid;
            this.subSid = subSid;
        }
    }

    public static class SvcDataReq extends ProtoReq {
        public int type;
        public long timeout;
        public long seqId;
        public byte[] data;

        public SvcDataReq(int type, long timeout, long seqId, byte[] data) {
            this.type = type;
            this.timeout = timeout;
            this.seqId = seqId;
            this.data = data;
        }
    }

    public static class JoinUserGroupReq extends ProtoReq {
        public UserGroupIdAndType[] groups;

        public JoinUserGroupReq(UserGroupIdAndType[] groups) {
            this.groups = groups;
        }
    }

    public static class LeaveUserGroupReq extends ProtoReq {
        public UserGroupIdAndType[] groups;

        public LeaveUserGroupReq(UserGroupIdAndType[] groups) {
            this.groups = groups;
        }
    }

    public static class SubscribeReq extends ProtoReq {
        public SubscribeServicePack[] packs;

        public SubscribeReq(SubscribeServicePack[] packs) {
            this.packs = packs;
        }
    }

    public static class UnsubscribeReq extends ProtoReq {
        public SubscribeServicePack[] packs;

        public UnsubscribeReq(SubscribeServicePack[] packs) {
            this.packs = packs;
        }
    }

    public static class PhoneNumToUidReq extends ProtoReq {
        public String phoneNum;
        public String appId;
        public byte[] authData;
        public String authToken;
        public String[] keys;

        public PhoneNumToUidReq(String phoneNum, String appId, byte[] authData, String authToken, String[] keys) {
            this.phoneNum = phoneNum;
            this.appId = appId;
            this.authData = authData;
            this.authToken = authToken;
            this.keys = keys;
        }
    }
}
