/*
 * Names the admin who kicked and the uid kicked, plus a channel sid, a toCh value, a kick type, a
 * secs count and a reason text. All of them are final and set once in the constructor.
 */
package com.yy.mobile.sdkwrapper.yylive.event;

/**
 * A user was kicked out of the channel.
 */
public class KickoffEvent extends ChannelEvent {

    public final long admin;
    public final long uid;
    public final long sid;
    public final long toCh;
    public final int kickType;
    public final int secs;
    public final String reason;

    public KickoffEvent(long topSid, long subSid, String context, long admin, long uid, long sid, long toCh, int kickType, int secs, String reason) {
        super(topSid, subSid, context);
        this.admin = admin;
        this.uid = uid;
        this.sid = sid;
        this.toCh = toCh;
        this.kickType = kickType;
        this.secs = secs;
        this.reason = reason;
    }
}
