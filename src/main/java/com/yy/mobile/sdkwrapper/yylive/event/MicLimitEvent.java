/*
 * Immutable record holding the new mic limit beside the shared mic-queue values, which the
 * constructor hands unchanged to MicUpdateEvent first.
 */
package com.yy.mobile.sdkwrapper.yylive.event;

import java.util.List;

/**
 * The mic time limit changed.
 */
public class MicLimitEvent extends MicUpdateEvent {

    public final int limit;

    public MicLimitEvent(long topSid, long subSid, String context, long channelId, long chTopSid, long admin, List<Long> micList, int limit) {
        super(topSid, subSid, context, channelId, chTopSid, admin, micList);
        this.limit = limit;
    }
}
