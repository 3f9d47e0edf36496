// Stand-in for the protocol SDK (plain): the session's mic-queue updates, one subclass per kind.
package com.yyproto.outlet;

import java.util.List;

public class MicEvents {

    /** Base of the mic-queue updates (message 20002); the subclass says what changed. */
    public static class MaixuUpdate extends SessEvent.SessBaseEvent {
        public long channelId;
        public long admin;
        public List<Long> micList;

        public MaixuUpdate() {
            super(20002);
        }

        public String micEvtType() {
            return getClass().getSimpleName();
        }
    }

    public static class MicRevoke extends MaixuUpdate {
    }

    public static class MicPlace extends MaixuUpdate {
        public long uid;
        public int position;
    }

    public static class MicQueue extends MaixuUpdate {
        public long uid;
        public int index;
    }

    public static class MicOrder extends MaixuUpdate {
        public List<Long> uids;
    }

    public static class MicHost extends MaixuUpdate {
        public long uid;
    }

    public static class MicSpeak extends MaixuUpdate {
        public long uid;
    }

    public static class MicSeat extends MaixuUpdate {
        public long uid;
        public int seat;
    }

    public static class MicLimit extends MaixuUpdate {
        public int limit;
    }

    public static class MicOnline extends MaixuUpdate {
        public long uid;
        public boolean online;
        public int duration;
    }

    public static class MicInvite extends MaixuUpdate {
        public long admin;
        public long uid;
        public boolean accept;
    }

    public static class MicState extends MaixuUpdate {
        public long uid;
        public int state;
    }

    public static class MicSwitch extends MaixuUpdate {
        public long uid;
        public boolean on;
    }

    public static class MicKick extends MaixuUpdate {
        public long uid;
    }

    public static class MicEmpty extends MaixuUpdate {
    }

    public static class MicType extends MaixuUpdate {
        public int type;
    }

    public static class MicCancel extends MaixuUpdate {
        public long admin;
        public long uid;
    }

    public static class MicFree extends MaixuUpdate {
        public boolean free;
    }

    public static class MicLock extends MaixuUpdate {
        public boolean locked;
    }

    public static class MicHandover extends MaixuUpdate {
        public long fromUid;
        public long toUid;
    }

    public static class MicCommon extends MaixuUpdate {
        public long uid;
        public int operation;
        public String extra;
    }
}
