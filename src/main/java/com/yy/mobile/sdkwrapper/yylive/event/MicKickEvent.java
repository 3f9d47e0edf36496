/*
 * Immutable mic kick record; the first seven constructor arguments go unchanged to MicUpdateEvent,
 * and only uid is added here.
 */
package com.yy.mobile.sdkwrapper.yylive.event;

import java.util.List;

/**
 * A user was kicked off the mic.
 */
public class MicKickEvent extends MicUpdateEvent {

    public final long uid;

    public MicKickEvent(long topSid, long subSid, String context, long channelId, long chTopSid, long admin, List<Long> micList, long uid) {
        super(topSid, subSid, context, channelId, chTopSid, admin, micList);
        this.uid = uid;
    }
}
