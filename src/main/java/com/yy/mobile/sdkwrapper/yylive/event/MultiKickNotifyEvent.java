package com.yy.mobile.sdkwrapper.yylive.event;

/**
 * This client was kicked out of the channel by another of the same user's terminals.
 */
public class MultiKickNotifyEvent extends ChannelEvent {

    public final long admin;
    public final long uid;
    public final int secs;
    public final String reason;

    public MultiKickNotifyEvent(long topSid, long subSid, String context, long admin, long uid, int secs, String reason) {
        super(topSid, subSid, context);
        this.admin = admin;
        this.uid = uid;
        this.secs = secs;
        this.reason = reason;
    }
}
