/*
 * Adds only the uid to the mic queue update. Channel, admin and queue come through
 * MicUpdateEvent's constructor.
 */
package com.yy.mobile.sdkwrapper.yylive.event;

import java.util.List;

/**
 * A user became the mic host.
 */
public class MicHostEvent extends MicUpdateEvent {

    public final long uid;

    public MicHostEvent(long topSid, long subSid, String context, long channelId, long chTopSid, long admin, List<Long> micList, long uid) {
        super(topSid, subSid, context, channelId, chTopSid, admin, micList);
        this.uid = uid;
    }
}
