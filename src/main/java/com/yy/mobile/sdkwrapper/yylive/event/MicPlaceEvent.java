/*
 * Immutable record of placing a user in the mic queue: MicUpdateEvent keeps the shared queue
 * values, and this class adds the uid and its position.
 */
package com.yy.mobile.sdkwrapper.yylive.event;

import java.util.List;

/**
 * A user was placed in the mic queue.
 */
public class MicPlaceEvent extends MicUpdateEvent {

    public final long uid;
    public final int position;

    public MicPlaceEvent(long topSid, long subSid, String context, long channelId, long chTopSid, long admin, List<Long> micList, long uid, int position) {
        super(topSid, subSid, context, channelId, chTopSid, admin, micList);
        this.uid = uid;
        this.position = position;
    }
}
