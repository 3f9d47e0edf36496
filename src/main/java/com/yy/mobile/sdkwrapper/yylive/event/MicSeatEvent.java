/*
 * Immutable record of a user taking a mic seat; the shared mic-queue values go to MicUpdateEvent,
 * and uid and seat are stored here.
 */
package com.yy.mobile.sdkwrapper.yylive.event;

import java.util.List;

/**
 * A user took a mic seat.
 */
public class MicSeatEvent extends MicUpdateEvent {

    public final long uid;
    public final int seat;

    public MicSeatEvent(long topSid, long subSid, String context, long channelId, long chTopSid, long admin, List<Long> micList, long uid, int seat) {
        super(topSid, subSid, context, channelId, chTopSid, admin, micList);
        this.uid = uid;
        this.seat = seat;
    }
}
