/*
 * Immutable record of an admin changing a user's chat rights: it holds the admin, the uid, both
 * channel ids, a type code, the disable flag and a reason, after ChannelEvent takes topSid, subSid
 * and context.
 */
package com.yy.mobile.sdkwrapper.yylive.event;

/**
 * An admin turned a user's text or voice chat off or on.
 */
public class VoiceTextDisableEvent extends ChannelEvent {

    public final long admin;
    public final long uid;
    public final long chTopSid;
    public final long chSubSid;
    public final int type;
    public final boolean disable;
    public final String reason;

    public VoiceTextDisableEvent(long topSid, long subSid, String context, long admin, long uid, long chTopSid, long chSubSid, int type, boolean disable, String reason) {
        super(topSid, subSid, context);
        this.admin = admin;
        this.uid = uid;
        this.chTopSid = chTopSid;
        this.chSubSid = chSubSid;
        this.type = type;
        this.disable = disable;
        this.reason = reason;
    }
}
