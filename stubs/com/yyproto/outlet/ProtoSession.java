// Stand-in for the protocol SDK (plain): the channel session; join and leave are kept as requests
// and set the sid/subSid it reads back.
package com.yyproto.outlet;

import android.util.SparseArray;

import com.yyproto.base.ProtoModule;

public class ProtoSession extends ProtoModule implements ISession {

    private volatile long sid;
    private volatile long subSid;

    @Override
    public int join(long sid, long subSid, SparseArray<byte[]> usingWay, byte[] context) {
        SessRequest.SessJoinReq req = new SessRequest.SessJoinReq(sid, subSid, usingWay);
        req.context = context;
        return joinWith(req);
    }

    @Override
    public int join(long sid, long subSid, SparseArray<byte[]> usingWay, int flag, byte[] passwd) {
        SessRequest.SessJoinReq req = new SessRequest.SessJoinReq(sid, subSid, usingWay);
        req.flag = flag;
        req.passwd = passwd;
        return joinWith(req);
    }

    private int joinWith(SessRequest.SessJoinReq req) {
        this.sid = req.sid;
        this.subSid = req.subSid;
        return sendRequest(req);
    }

    @Override
    public int leave() {
        int ret = sendRequest(new SessRequest.SessLeaveReq(sid));
        sid = 0;
        subSid = 0;
        return ret;
    }

    @Override
    public long getSid() {
        return sid;
    }

    @Override
    public long getSubSid() {
        return subSid;
    }
}
