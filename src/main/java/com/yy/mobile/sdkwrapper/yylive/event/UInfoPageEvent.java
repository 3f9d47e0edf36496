/*
 * Immutable page of a sub-channel user list: pageIndex and hasMore tell a reader which page this
 * is and whether more follow; users is kept by reference.
 */
package com.yy.mobile.sdkwrapper.yylive.event;

import com.yy.mobile.bizmodel.live.UserInfo;
import java.util.List;

/**
 * One page of a sub-channel's users.
 */
public class UInfoPageEvent extends ChannelEvent {

    public final int pageIndex;
    public final boolean hasMore;
    public final List<UserInfo> users;

    public UInfoPageEvent(long topSid, long subSid, String context, int pageIndex, boolean hasMore, List<UserInfo> users) {
        super(topSid, subSid, context);
        this.pageIndex = pageIndex;
        this.hasMore = hasMore;
        this.users = users;
    }
}
