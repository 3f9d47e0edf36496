/*
 * Records one role change: the admin, the affected uid, the channel it applies to (chTopSid,
 * chSubSid), and the role and op codes. These are kept apart from the session's own topSid and
 * subSid.
 */
package com.yy.mobile.sdkwrapper.yylive.event;

/**
 * An admin changed a member's role.
 */
public class ChannelMemberUpdateEvent extends ChannelEvent {

    public final long admin;
    public final long uid;
    public final long chTopSid;
    public final long chSubSid;
    public final int role;
    public final int op;

    public ChannelMemberUpdateEvent(long topSid, long subSid, String context, long admin, long uid, long chTopSid, long chSubSid, int role, int op) {
        super(topSid, subSid, context);
        this.admin = admin;
        this.uid = uid;
        this.chTopSid = chTopSid;
        this.chSubSid = chSubSid;
        this.role = role;
        this.op = op;
    }
}
