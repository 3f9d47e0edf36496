/*
 * Adds an admin list change to the session fields: removes is a uid array and updates a list of
 * UserInfo. chTopSid is kept apart from the inherited topSid.
 */
package com.yy.mobile.sdkwrapper.yylive.event;

import com.yy.mobile.bizmodel.live.UserInfo;
import java.util.List;

/**
 * The channel's admins changed.
 */
public class ChannelAdminEvent extends ChannelEvent {

    public final long chTopSid;
    public final long[] removes;
    public final List<UserInfo> updates;

    public ChannelAdminEvent(long topSid, long subSid, String context, long chTopSid, long[] removes, List<UserInfo> updates) {
        super(topSid, subSid, context);
        this.chTopSid = chTopSid;
        this.removes = removes;
        this.updates = updates;
    }
}
