/*
 * Immutable record of a user getting to speak; only uid is added to the shared values forwarded to
 * MicUpdateEvent.
 */
package com.yy.mobile.sdkwrapper.yylive.event;

import java.util.List;

/**
 * A user got to speak.
 */
public class MicSpeakEvent extends MicUpdateEvent {

    public final long uid;

    public MicSpeakEvent(long topSid, long subSid, String context, long channelId, long chTopSid, long admin, List<Long> micList, long uid) {
        super(topSid, subSid, context, channelId, chTopSid, admin, micList);
        this.uid = uid;
    }
}
