// Stand-in for the protocol SDK (plain): the channel session's requests, kept as sent.
package com.yyproto.outlet;

import android.util.SparseArray;
import com.yyproto.base.ProtoReq;
import java.util.List;

public class SessRequest {

    /** Base of the session requests: the channel they address and a caller context. */
    public static class SessBaseReq extends ProtoReq {
        public long sid;
        public String ctx;

        public void setSid(long sid) {
            this.sid = sid;
        }

        public void setCtx(String ctx) {
            this.ctx = ctx;
        }
    }

    public static class SessJoinReq extends SessBaseReq {
        public long subSid;
        public SparseArray<byte[]> usingWay;
        public byte[] context;
        public int flag;
        public byte[] passwd;

        public SessJoinReq(long sid, long subSid, SparseArray<byte[]> usingWay) {
            this.sid = sid;
            this.subSid = subSid;
            this.usingWay = usingWay;
        }
    }

    public static class SessLeaveReq extends SessBaseReq {
        public SessLeaveReq(long sid) {
            this.sid = sid;
        }
    }

    public static class SessChangeSubChanReq extends SessBaseReq {
        public long subSid;
        public byte[] passwd;

        public SessChangeSubChanReq(long sid, long subSid, byte[] passwd) {
            this.sid = sid;
            this.subSid = subSid;
            this.passwd = passwd;
        }
    }

    public static class SessGetSubChInfoReq extends SessBaseReq {
        public long[] subSids;
        public boolean withProps;

        public SessGetSubChInfoReq(long sid, long[] subSids, boolean withProps) {
            this.sid = sid;
            this.subSids = subSids;
            this.withProps = withProps;
        }
    }

    public static class SessGetChInfoReq extends SessBaseReq {

        public SessGetChInfoReq(long sid) {
            this.sid = sid;
        }
    }

    public static class SessSubBroadcastReq extends SessBaseReq {
        public boolean subscribe;
        public int type;

        public SessSubBroadcastReq(long sid, boolean subscribe, int type) {
            this.sid = sid;
            this.subscribe = subscribe;
            this.type = type;
        }
    }

    public static class SessUinfoPageReq extends SessBaseReq {
        public long subSid;
        public int pageIndex;
        public int startPos;

        public SessUinfoPageReq(long subSid, int pageIndex, int startPos) {
            this.subSid = subSid;
            this.pageIndex = pageIndex;
            this.startPos = startPos;
        }
    }

    public static class SessOnlineReq extends SessBaseReq {
        public long subSid;

        public SessOnlineReq(long sid, long subSid) {
            this.sid = sid;
            this.subSid = subSid;
        }
    }

    public static class SessPullSubChAdminReq extends SessBaseReq {
        public List<Long> subSids;

        public SessPullSubChAdminReq(long sid, List<Long> subSids) {
            this.sid = sid;
            this.subSids = subSids;
        }
    }

    public static class SessPullAdminReq extends SessBaseReq {

        public SessPullAdminReq(long sid) {
            this.sid = sid;
        }
    }

    public static class SessUserChatCtrlReq extends SessBaseReq {
        public long subSid;
        public long uid;

        public SessUserChatCtrlReq(long sid, long subSid, long uid) {
            this.sid = sid;
            this.subSid = subSid;
            this.uid = uid;
        }
    }

    public static class SessMicDisableReq extends SessBaseReq {
        public boolean disable;

        public SessMicDisableReq(long sid, boolean disable) {
            this.sid = sid;
            this.disable = disable;
        }
    }

    public static class SessMicLeaveReq extends SessBaseReq {
    }

    public static class SessMicJoinReq extends SessBaseReq {
    }

    public static class SessMicTuorenReq extends SessBaseReq {
        public long uid;

        public SessMicTuorenReq(long uid, long sid) {
            this.uid = uid;
            this.sid = sid;
        }
    }

    public static class SessMicKickOffReq extends SessBaseReq {
        public long uid;

        public SessMicKickOffReq(long uid, long sid) {
            this.uid = uid;
            this.sid = sid;
        }
    }

    public static class SessMicMuteReq extends SessBaseReq {
        public boolean mute;

        public SessMicMuteReq(long sid, boolean mute) {
            this.sid = sid;
            this.mute = mute;
        }
    }

    public static class SessInviteChorusMicRes extends SessBaseReq {
        public long mic_first;
        public int res;
    }

    public static class SessInviteModChorusMic extends SessBaseReq {
        public boolean bAdd;
        public long invitee;
        public long mic_first;

        public SessInviteModChorusMic(long sid) {
            this.sid = sid;
        }
    }

    public static class SessOneChatReq extends SessBaseReq {
        public long topSid;
        public String text;

        public SessOneChatReq(long topSid, String text) {
            this.topSid = topSid;
            this.text = text;
        }
    }

    public static class SessUinfoReq extends SessBaseReq {
        public long[] uids;
    }

    public static class SessDisableUserTextReq extends SessBaseReq {
        public long subSid;
        public long uid;
        public boolean disable;
        public byte[] sig;

        public SessDisableUserTextReq(long subSid, long uid, boolean disable, long sid, byte[] sig) {
            this.subSid = subSid;
            this.uid = uid;
            this.disable = disable;
            this.sid = sid;
            this.sig = sig;
        }
    }

    public static class SessGetSubChannelDisableInfo extends SessBaseReq {
        public long subSid;

        public SessGetSubChannelDisableInfo(long sid, long subSid) {
            this.sid = sid;
            this.subSid = subSid;
        }
    }

    public static class SessSubChannelTextCtrlReq extends SessBaseReq {
        public long subSid;
        public int ctrl;

        public SessSubChannelTextCtrlReq(long sid, long subSid, int ctrl) {
            this.sid = sid;
            this.subSid = subSid;
            this.ctrl = ctrl;
        }
    }

    public static class SessUpdateChMemeberPerm extends SessBaseReq {
        public long uid;
        public long role;
        public int func;
        public int grade;
        public boolean add;

        public SessUpdateChMemeberPerm(long uid, long sid, long role, int func, int grade, boolean add) {
            this.uid = uid;
            this.sid = sid;
            this.role = role;
            this.func = func;
            this.grade = grade;
            this.add = add;
        }
    }

    public static class SessGetUserPermReq extends SessBaseReq {
        public long subSid;

        public SessGetUserPermReq(long sid, long subSid) {
            this.sid = sid;
            this.subSid = subSid;
        }
    }

    public static class SessAdd2ndQueueAndChorusReq extends SessBaseReq {
        public long subSid;
        public int microphone;

        public SessAdd2ndQueueAndChorusReq(long sid, long subSid, int microphone) {
            this.sid = sid;
            this.subSid = subSid;
            this.microphone = microphone;
        }
    }
}
