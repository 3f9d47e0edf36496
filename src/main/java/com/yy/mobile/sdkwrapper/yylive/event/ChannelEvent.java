package com.yy.mobile.sdkwrapper.yylive.event;

/**
 * Base of the channel session's events: the channel the session was in and the request's context.
 */
public class ChannelEvent {

    public final long topSid;
    public final long subSid;
    public final String context;

    public ChannelEvent(long topSid, long subSid, String context) {
        this.topSid = topSid;
        this.subSid = subSid;
        this.context = context;
    }
}
