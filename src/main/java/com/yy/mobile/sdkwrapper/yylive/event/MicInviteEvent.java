/*
 * Immutable record of a mic invitation: the seven shared mic-queue values go to MicUpdateEvent,
 * and this class adds the inviter, the uid and the accept flag.
 */
package com.yy.mobile.sdkwrapper.yylive.event;

import java.util.List;

/**
 * A user was invited to the mic.
 */
public class MicInviteEvent extends MicUpdateEvent {

    public final long inviter;
    public final long uid;
    public final boolean accept;

    public MicInviteEvent(long topSid, long subSid, String context, long channelId, long chTopSid, long admin, List<Long> micList, long inviter, long uid, boolean accept) {
        super(topSid, subSid, context, channelId, chTopSid, admin, micList);
        this.inviter = inviter;
        this.uid = uid;
        this.accept = accept;
    }
}
