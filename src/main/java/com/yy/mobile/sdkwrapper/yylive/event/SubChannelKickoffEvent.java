/*
 * Immutable record of a sub-channel kick holding the admin, the kicked uid, the from and to
 * sub-channel sids, secs and a reason, stored after ChannelEvent takes the channel values.
 */
package com.yy.mobile.sdkwrapper.yylive.event;

/**
 * A user was kicked out of a sub-channel.
 */
public class SubChannelKickoffEvent extends ChannelEvent {

    public final long admin;
    public final long beKicked;
    public final long fromSubSid;
    public final long toSubSid;
    public final int secs;
    public final String reason;

    public SubChannelKickoffEvent(long topSid, long subSid, String context, long admin, long beKicked, long fromSubSid, long toSubSid, int secs, String reason) {
        super(topSid, subSid, context);
        this.admin = admin;
        this.beKicked = beKicked;
        this.fromSubSid = fromSubSid;
        this.toSubSid = toSubSid;
        this.secs = secs;
        this.reason = reason;
    }
}
