// Stand-in for the protocol SDK (plain): the login module's requests, kept as sent.
package com.yyproto.outlet;

import com.yyproto.base.ProtoReq;

public class LoginRequest {

    public static class AppStatusReq extends ProtoReq {
        public boolean active;

        public AppStatusReq(boolean active) {
            this.active = active;
        }
    }

    public static class LoginCheckLoginStopped extends ProtoReq {
    }

    public static class LoginWithAuthReq extends ProtoReq {
        public byte[] mAuthData;
    }

    public static class LoginReqLogout extends ProtoReq {
    }

    public static class TransmitDataViaSignalTunel extends ProtoReq {
        public String cmd;
        public boolean flag;
        public int uid;
        public byte[] content;

        public TransmitDataViaSignalTunel(String cmd, boolean flag, int uid, byte[] content) {
            this.cmd = cmd;
            this.flag = flag;
            this.uid = uid;
            this.content = content;
        }
    }

    public static class ApplyTempChannelReq extends ProtoReq {
        public String gameType;
        public String packageName;

        public ApplyTempChannelReq(String gameType, String packageName) {
            this.gameType = gameType;
            this.packageName = packageName;
        }
    }

    public static class DestroyTempChannleReq extends ProtoReq {
        public long channelId;

        public DestroyTempChannleReq(long channelId) {
            this.channelId = channelId;
        }
    }
}
