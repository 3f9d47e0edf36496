/*
 * On top of the session channel, gives a success flag, an error id, the ids of the joined channel
 * (joinTopSid, joinSubSid) and an extra string. All of them are final and set once.
 */
package com.yy.mobile.sdkwrapper.yylive.event;

/**
 * The answer to joining a channel.
 */
public class JoinResultEvent extends ChannelEvent {

    public final boolean success;
    public final int errId;
    public final long joinTopSid;
    public final long joinSubSid;
    public final String extra;

    public JoinResultEvent(long topSid, long subSid, String context, boolean success, int errId, long joinTopSid, long joinSubSid, String extra) {
        super(topSid, subSid, context);
        this.success = success;
        this.errId = errId;
        this.joinTopSid = joinTopSid;
        this.joinSubSid = joinSubSid;
        this.extra = extra;
    }
}
