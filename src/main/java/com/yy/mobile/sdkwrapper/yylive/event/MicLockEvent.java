/*
 * Immutable record of a mic queue lock change; locked holds the new lock state, and the other
 * seven values pass straight to MicUpdateEvent.
 */
package com.yy.mobile.sdkwrapper.yylive.event;

import java.util.List;

/**
 * The mic queue was locked or unlocked.
 */
public class MicLockEvent extends MicUpdateEvent {

    public final boolean locked;

    public MicLockEvent(long topSid, long subSid, String context, long channelId, long chTopSid, long admin, List<Long> micList, boolean locked) {
        super(topSid, subSid, context, channelId, chTopSid, admin, micList);
        this.locked = locked;
    }
}
