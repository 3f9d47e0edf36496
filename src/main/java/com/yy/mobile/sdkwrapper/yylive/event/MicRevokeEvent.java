/*
 * Adds no fields: the constructor only forwards the shared mic-queue values, so the subclass type
 * itself marks the revoke.
 */
package com.yy.mobile.sdkwrapper.yylive.event;

import java.util.List;

/**
 * The mic queue was revoked.
 */
public class MicRevokeEvent extends MicUpdateEvent {

    public MicRevokeEvent(long topSid, long subSid, String context, long channelId, long chTopSid, long admin, List<Long> micList) {
        super(topSid, subSid, context, channelId, chTopSid, admin, micList);
    }
}
