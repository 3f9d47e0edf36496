/*
 * Immutable record that stores uid and the on flag beside the shared mic-queue values the
 * constructor forwards to MicUpdateEvent.
 */
package com.yy.mobile.sdkwrapper.yylive.event;

import java.util.List;

/**
 * A user's mic was switched on or off.
 */
public class MicSwitchEvent extends MicUpdateEvent {

    public final long uid;
    public final boolean on;

    public MicSwitchEvent(long topSid, long subSid, String context, long channelId, long chTopSid, long admin, List<Long> micList, long uid, boolean on) {
        super(topSid, subSid, context, channelId, chTopSid, admin, micList);
        this.uid = uid;
        this.on = on;
    }
}
