// Stand-in for the protocol SDK (plain): the channel session's events, with the message ids the handlers register for.
package com.yyproto.outlet;

import android.util.SparseArray;
import com.yyproto.base.ProtoEvent;
import java.util.List;
import java.util.Map;

public class SessEvent {

    /** Module type of the channel session's events. */
    public static final int MODULE_TYPE = 2;

    /** Base of the session's events: the channel they concern and the context of the request. */
    public abstract static class SessBaseEvent extends ProtoEvent {
        public long topSid;
        public long subSid;
        public byte[] context;

        protected SessBaseEvent(int eventType) {
            super(MODULE_TYPE, eventType);
        }

        public long getTopSid() {
            return topSid;
        }

        public long getSubSid() {
            return subSid;
        }

        /** The request's context as text; "" when there is none. */
        public String getContext() {
            return context == null ? "" : new String(context);
        }
    }

    public static class ChannelInfoStruct {
        public SparseArray<byte[]> props = new SparseArray<>();
    }

    public static class UserInfoStruct {
        public long uid;
        public SparseArray<byte[]> props = new SparseArray<>();
    }

    public static class TextChatItem {
        public long uid;
        public String nick;
        public String text;
        public int sendTime;
        public SparseArray<byte[]> extInfo;
    }

    public static class MsgExtProps {
        public SparseArray<byte[]> props = new SparseArray<>();
    }

    public static class ChannelRoler {
        public long sid;
        public int roler;

        public ChannelRoler(long sid, int roler) {
            this.sid = sid;
            this.roler = roler;
        }
    }

    public static class JoinRes extends SessBaseEvent {
        public long topAsid;
        public boolean success;
        public int errId;

        public JoinRes() {
            super(20001);
        }
    }

    public static class ChangeFolderRes extends SessBaseEvent {
        public boolean success;
        public long prevSubSid;

        public ChangeFolderRes() {
            super(20039);
        }
    }

    public static class TuoRen extends SessBaseEvent {
        public long admin;
        public long uid;
        public long toSid;

        public TuoRen() {
            super(20014);
        }
    }

    public static class SubChInfoRes extends SessBaseEvent {
        public ChannelInfoStruct[] infos;

        public SubChInfoRes() {
            super(20015);
        }
    }

    public static class ChannelInfoRes extends SessBaseEvent {
        public ChannelInfoStruct[] infos;

        public ChannelInfoRes() {
            super(20011);
        }
    }

    public static class ChanText extends SessBaseEvent {
        public long fromUid;
        public String nick;
        public String text;
        public int sendTime;
        public SparseArray<byte[]> extInfo;

        public ChanText() {
            super(20003);
        }
    }

    public static class HistoryTextChatRes extends SessBaseEvent {
        public List<TextChatItem> chats;

        public HistoryTextChatRes() {
            super(20067);
        }
    }

    public static class ChatSendFeedback extends SessBaseEvent {
        public int result;
        public long uid;
        public String text;
        public int reason;
        public MsgExtProps extProps;

        public ChatSendFeedback() {
            super(20030);
        }
    }

    public static class MultiKickNtf extends SessBaseEvent {
        public long admin;
        public long uid;
        public int secs;
        public byte[] reason;

        public MultiKickNtf() {
            super(20018);
        }
    }

    public static class MultiKick extends SessBaseEvent {
        public long uid;
        public int result;

        public MultiKick() {
            super(20017);
        }
    }

    public static class Kickoff extends SessBaseEvent {
        public long admin;
        public long uid;
        public long sid;
        public long toCh;
        public int kickType;
        public int secs;
        public byte[] reason;

        public Kickoff() {
            super(20016);
        }
    }

    public static class KickoffSubChannel extends SessBaseEvent {
        public long admin;
        public long beKicked;
        public long toSubSid;
        public int secs;
        public byte[] reason;

        public KickoffSubChannel() {
            super(20050);
        }
    }

    public static class OnlineStat extends SessBaseEvent {
        public int onlineCount;
        public Map<Long, Integer> subOnlineCounts;
        public int userCount;
        public int guestCount;

        public OnlineStat() {
            super(20006);
        }
    }

    public static class UserChatCtrl extends SessBaseEvent {
        public long uid;
        public long admin;
        public boolean disableText;
        public boolean disableVoice;
        public boolean disableAllText;
        public boolean disableVisitorText;

        public UserChatCtrl() {
            super(20040);
        }
    }

    public static class DisableVoiceText extends SessBaseEvent {
        public long admin;
        public long uid;
        public int type;
        public boolean disable;
        public byte[] reason;

        public DisableVoiceText() {
            super(20041);
        }
    }

    public static class SetChannelText extends SessBaseEvent {
        public long admin;
        public int status;

        public SetChannelText() {
            super(20042);
        }
    }

    public static class SetUserSpeakable extends SessBaseEvent {
        public long admin;
        public List<Long> uids;
        public boolean speakable;

        public SetUserSpeakable() {
            super(20043);
        }
    }

    public static class ChannelRolers extends SessBaseEvent {
        public long uid;
        public List<ChannelRoler> rolers;

        public ChannelRolers() {
            super(20045);
        }
    }

    public static class UpdateChanelMember extends SessBaseEvent {
        public long admin;
        public long uid;
        public int roler;
        public int op;

        public UpdateChanelMember() {
            super(20044);
        }
    }

    public static class PushChannelAdmin extends SessBaseEvent {
        public UserInfoStruct[] updates;
        public long[] removes;

        public PushChannelAdmin() {
            super(20057);
        }
    }

    public static class SubChAdminList extends SessBaseEvent {
        public List<Long> admins;

        public SubChAdminList() {
            super(20058);
        }
    }

    public static class AdminList extends SessBaseEvent {
        public long[] admins;

        public AdminList() {
            super(20048);
        }
    }

    public static class UInfo extends SessBaseEvent {
        public UserInfoStruct[] uinfos;

        public UInfo() {
            super(20012);
        }
    }

    public static class UInfoPage extends SessBaseEvent {
        public int pageIndex;
        public boolean hasMore;
        public UserInfoStruct[] uinfos;

        public UInfoPage() {
            super(20013);
        }
    }

    public static class PushOnlineUser extends SessBaseEvent {
        public long sid;
        public UserInfoStruct[] users;

        public PushOnlineUser() {
            super(20054);
        }
    }

    public static class UserInfoChanged extends SessBaseEvent {
        public long uid;
        public int type;
        public byte[] reason;
        public byte[] cTime;

        public UserInfoChanged() {
            super(20032);
        }
    }

    public static class OneChat extends SessBaseEvent {
        public long from;
        public long to;
        public String text;

        public OneChat() {
            super(20046);
        }
    }

    public static class OneChatAuth extends SessBaseEvent {
        public long from;
        public long to;
        public int reason;

        public OneChatAuth() {
            super(20047);
        }
    }

    public static class SubChDisableInfo extends SessBaseEvent {
        public boolean disableVoice;
        public boolean disableText;

        public SubChDisableInfo() {
            super(20059);
        }
    }

    public static class RequestOperRes extends SessBaseEvent {
        public long uid;
        public int operType;
        public int subOperType;
        public int resCode;
        public String extInfo;

        public RequestOperRes() {
            super(20052);
        }
    }

    public static class CommonAuthUnicast extends SessBaseEvent {
        public CommonAuthUnicast() {
            super(20062);
        }
    }

    public static class GetUserPermRes extends SessBaseEvent {
        public long uid;

        public GetUserPermRes() {
            super(20060);
        }
    }

    public static class UpdateUserPerm extends SessBaseEvent {
        public long uid;

        public UpdateUserPerm() {
            super(20061);
        }
    }
}
