/*
 * Adds to the mic queue update who cancelled (canceller) and the affected uid. The parent's
 * fields, micList among them, are passed straight through.
 */
package com.yy.mobile.sdkwrapper.yylive.event;

import java.util.List;

/**
 * A user's mic request was cancelled.
 */
public class MicCancelEvent extends MicUpdateEvent {

    public final long canceller;
    public final long uid;

    public MicCancelEvent(long topSid, long subSid, String context, long channelId, long chTopSid, long admin, List<Long> micList, long canceller, long uid) {
        super(topSid, subSid, context, channelId, chTopSid, admin, micList);
        this.canceller = canceller;
        this.uid = uid;
    }
}
