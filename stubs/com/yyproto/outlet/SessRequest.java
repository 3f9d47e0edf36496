// Stand-in for the protocol SDK (plain): the channel session's requests, kept as sent.
package com.yyproto.outlet;

import android.util.SparseArray;

import com.yyproto.base.ProtoReq;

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
}
