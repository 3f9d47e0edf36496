/*
 * Adds the giver (fromUid) and the receiver (toUid) of the mic to the queue update. Channel, admin
 * and micList come through the parent constructor unchanged.
 */
package com.yy.mobile.sdkwrapper.yylive.event;

import java.util.List;

/**
 * The mic was handed from one user to another.
 */
public class MicHandoverEvent extends MicUpdateEvent {

    public final long fromUid;
    public final long toUid;

    public MicHandoverEvent(long topSid, long subSid, String context, long channelId, long chTopSid, long admin, List<Long> micList, long fromUid, long toUid) {
        super(topSid, subSid, context, channelId, chTopSid, admin, micList);
        this.fromUid = fromUid;
        this.toUid = toUid;
    }
}
