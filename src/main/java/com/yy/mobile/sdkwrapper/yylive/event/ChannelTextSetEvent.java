/*
 * Carries who set the text status (admin), the target channel (chTopSid, chSubSid) and the status
 * code, alongside the session channel inherited from ChannelEvent.
 */
package com.yy.mobile.sdkwrapper.yylive.event;

/**
 * An admin set the channel's text chat status.
 */
public class ChannelTextSetEvent extends ChannelEvent {

    public final long admin;
    public final long chTopSid;
    public final long chSubSid;
    public final int status;

    public ChannelTextSetEvent(long topSid, long subSid, String context, long admin, long chTopSid, long chSubSid, int status) {
        super(topSid, subSid, context);
        this.admin = admin;
        this.chTopSid = chTopSid;
        this.chSubSid = chSubSid;
        this.status = status;
    }
}
