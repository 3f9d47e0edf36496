/*
 * Immutable record of a user joining the mic queue, adding uid and index to the shared values the
 * constructor first passes to MicUpdateEvent.
 */
package com.yy.mobile.sdkwrapper.yylive.event;

import java.util.List;

/**
 * A user joined the mic queue.
 */
public class MicQueueEvent extends MicUpdateEvent {

    public final long uid;
    public final int index;

    public MicQueueEvent(long topSid, long subSid, String context, long channelId, long chTopSid, long admin, List<Long> micList, long uid, int index) {
        super(topSid, subSid, context, channelId, chTopSid, admin, micList);
        this.uid = uid;
        this.index = index;
    }
}
