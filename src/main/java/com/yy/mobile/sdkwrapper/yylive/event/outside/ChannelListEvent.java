package com.yy.mobile.sdkwrapper.yylive.event.outside;

import com.garvato.core.profile.MyChannelInfo;
import java.util.List;

/**
 * A user's channel list of one type (4 my channels, 1 collected).
 */
public class ChannelListEvent {

    public final long uid;
    public final int listType;
    public final List<MyChannelInfo> channels;

    public ChannelListEvent(long uid, int listType, List<MyChannelInfo> channels) {
        this.uid = uid;
        this.listType = listType;
        this.channels = channels;
    }
}
