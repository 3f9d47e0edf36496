package com.yy.mobile.sdkwrapper.yylive.event;

import com.yyproto.outlet.SessEvent;

/**
 * A user's permissions in the channel; res is the session's answer.
 */
public class UserPermResEvent {

    public final long topSid;
    public final long uid;
    public final SessEvent.GetUserPermRes res;

    public UserPermResEvent(long topSid, long uid, SessEvent.GetUserPermRes res) {
        this.topSid = topSid;
        this.uid = uid;
        this.res = res;
    }
}
