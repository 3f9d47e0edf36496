/*
 * Immutable record of a mic user's online change, adding uid, online and duration to the shared
 * values that MicUpdateEvent stores.
 */
package com.yy.mobile.sdkwrapper.yylive.event;

import java.util.List;

/**
 * A mic user went on or off line.
 */
public class MicOnlineEvent extends MicUpdateEvent {

    public final long uid;
    public final boolean online;
    /**
     * Stored as given; its unit is not set here.
     */
    public final int duration;

    public MicOnlineEvent(long topSid, long subSid, String context, long channelId, long chTopSid, long admin, List<Long> micList, long uid, boolean online, int duration) {
        super(topSid, subSid, context, channelId, chTopSid, admin, micList);
        this.uid = uid;
        this.online = online;
        this.duration = duration;
    }
}
