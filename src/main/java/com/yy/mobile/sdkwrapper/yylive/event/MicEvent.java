/*
 * The catch-all mic update: an operation code with the uid it concerns and an extra string. The
 * operation code is what tells these cases apart.
 */
package com.yy.mobile.sdkwrapper.yylive.event;

import java.util.List;

/**
 * Any other mic operation.
 */
public class MicEvent extends MicUpdateEvent {

    public final long uid;
    public final int operation;
    public final String extra;

    public MicEvent(long topSid, long subSid, String context, long channelId, long chTopSid, long admin, List<Long> micList, long uid, int operation, String extra) {
        super(topSid, subSid, context, channelId, chTopSid, admin, micList);
        this.uid = uid;
        this.operation = operation;
        this.extra = extra;
    }
}
