/*
 * Adds one flag to the mic queue update: the free state that was set, true or false.
 */
package com.yy.mobile.sdkwrapper.yylive.event;

import java.util.List;

/**
 * The mic was made free or not.
 */
public class MicFreeEvent extends MicUpdateEvent {

    public final boolean free;

    public MicFreeEvent(long topSid, long subSid, String context, long channelId, long chTopSid, long admin, List<Long> micList, boolean free) {
        super(topSid, subSid, context, channelId, chTopSid, admin, micList);
        this.free = free;
    }
}
