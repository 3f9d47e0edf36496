// Stand-in for the protocol SDK (plain): the login module's events, with the message ids the handlers register for.
package com.yyproto.outlet;

import android.util.SparseArray;
import com.yyproto.base.ProtoEvent;

public class LoginEvent {

    public static final int MODULE_TYPE = 1;

    /** Base of the login module's events. */
    public abstract static class LoginBaseEvent extends ProtoEvent {

        protected LoginBaseEvent(int eventType) {
            super(MODULE_TYPE, eventType);
        }
    }

    /** The login link's state (0 disconnected .. 6 error); handlers receive the state itself. */
    public static class ETLinkStatus extends LoginBaseEvent {
        public final int status;

        public ETLinkStatus(int status) {
            super(30003);
            this.status = status;
        }

        @Override
        public Object payload() {
            return status;
        }
    }

    /** A user's info as int and text values by key. */
    public static class UInfo {
        public SparseArray<Integer> intVals = new SparseArray<>();
        public SparseArray<byte[]> strVals = new SparseArray<>();

        public int getIntVal(int key) {
            return intVals.get(key, 0);
        }

        /** The value's bytes; empty when it is missing. */
        public byte[] getStrVal(int key) {
            return strVals.get(key, new byte[0]);
        }
    }

    public static class LoginResNGEvent extends LoginBaseEvent {
        public int uSrvResCode;
        public byte[] strAuthData;

        public LoginResNGEvent() {
            super(110004);
        }
    }

    public static class ETMyInfo extends LoginBaseEvent {
        public UInfo uinfo;

        public ETMyInfo() {
            super(10011);
        }
    }

    public static class ETLoginApplyTempChannel extends LoginBaseEvent {
        public String mGame;
        public long mChannelId;
        public int mRefreshInterval;
        public int mErrorCode;
        public int version;

        public ETLoginApplyTempChannel() {
            super(110017);
        }
    }

    public static class ETLoginDestroyTempChannel extends LoginBaseEvent {
        public int mErrorCode;

        public ETLoginDestroyTempChannel() {
            super(110018);
        }
    }
}
