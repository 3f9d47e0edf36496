/*
 * Immutable record of a mic queue type change; the type code is stored as given next to the values
 * MicUpdateEvent keeps.
 */
package com.yy.mobile.sdkwrapper.yylive.event;

import java.util.List;

/**
 * The mic queue's type changed.
 */
public class MicTypeEvent extends MicUpdateEvent {

    public final int type;

    public MicTypeEvent(long topSid, long subSid, String context, long channelId, long chTopSid, long admin, List<Long> micList, int type) {
        super(topSid, subSid, context, channelId, chTopSid, admin, micList);
        this.type = type;
    }
}
