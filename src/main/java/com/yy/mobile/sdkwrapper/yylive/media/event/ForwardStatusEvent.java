/*
 * Immutable forward status record of an app id, a status code, a uid and a sid; the constructor
 * stores them as given, and toString prints all four.
 */
package com.yy.mobile.sdkwrapper.yylive.media.event;

/**
 * Status of a stream forward.
 */
public class ForwardStatusEvent {

    public final int appId;
    public final int status;
    public final long uid;
    public final long sid;

    public ForwardStatusEvent(final int appId, final int status, final long uid, final long sid) {
        this.appId = appId;
        this.status = status;
        this.uid = uid;
        this.sid = sid;
    }

    @Override
    public String toString() {
        return "ForwardStatusEvent{appId=" + appId + ", status=" + status + ", uid=" + uid + ", sid=" + sid + "}";
    }
}
