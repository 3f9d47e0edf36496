// Stand-in for the protocol SDK (plain): the login module as IProtoMgr.getLogin() hands it out.
package com.yyproto.outlet;

import com.yyproto.base.IWatcher;
import com.yyproto.base.ProtoReq;

public interface ILogin {

    void watch(IWatcher watcher);

    int sendRequest(ProtoReq req);

    /** The SHA-1 of the password, as hex text bytes. */
    byte[] getPasswdSha1(String password);
}
