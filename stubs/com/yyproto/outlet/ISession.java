// Stand-in for the protocol SDK (plain): the channel session as IProtoMgr.getSess() hands it out.
package com.yyproto.outlet;

import android.util.SparseArray;

import com.yyproto.base.IWatcher;
import com.yyproto.base.ProtoReq;

public interface ISession {

    void watch(IWatcher watcher);

    int sendRequest(ProtoReq req);

    /** Joins with a context that comes back in the session's answers (and its timeout). */
    int join(long sid, long subSid, SparseArray<byte[]> usingWay, byte[] context);

    int join(long sid, long subSid, SparseArray<byte[]> usingWay, int flag, byte[] passwd);

    int leave();

    long getSid();

    long getSubSid();
}
