/*
 * Immutable record of a mic user's state change, holding uid and the state code beside the shared
 * values that MicUpdateEvent keeps.
 */
package com.yy.mobile.sdkwrapper.yylive.event;

import java.util.List;

/**
 * A mic user's state changed.
 */
public class MicStateEvent extends MicUpdateEvent {

    public final long uid;
    public final int state;

    public MicStateEvent(long topSid, long subSid, String context, long channelId, long chTopSid, long admin, List<Long> micList, long uid, int state) {
        super(topSid, subSid, context, channelId, chTopSid, admin, micList);
        this.uid = uid;
        this.state = state;
    }
}
