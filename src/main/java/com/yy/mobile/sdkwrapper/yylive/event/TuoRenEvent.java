/*
 * Immutable record of moving a user between sub-channels: admin, uid and the target sid toSid,
 * stored after ChannelEvent takes the channel values.
 */
package com.yy.mobile.sdkwrapper.yylive.event;

/**
 * An admin moved a user to another sub-channel.
 */
public class TuoRenEvent extends ChannelEvent {

    public final long admin;
    public final long uid;
    public final long toSid;

    public TuoRenEvent(long topSid, long subSid, String context, long admin, long uid, long toSid) {
        super(topSid, subSid, context);
        this.admin = admin;
        this.uid = uid;
        this.toSid = toSid;
    }
}
