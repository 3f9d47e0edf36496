package com.yy.mobile.sdkwrapper.yylive.event;

import com.yyproto.outlet.SessEvent;

/**
 * A user's permissions changed; res is the session's message.
 */
public class UserPermUpdateEvent {

    public final long topSid;
    public final long uid;
    public final SessEvent.UpdateUserPerm res;

    public UserPermUpdateEvent(long topSid, long uid, SessEvent.UpdateUserPerm res) {
        this.topSid = topSid;
        this.uid = uid;
        this.res = res;
    }
}
