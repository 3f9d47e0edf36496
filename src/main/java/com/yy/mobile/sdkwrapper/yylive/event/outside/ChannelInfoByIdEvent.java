package com.yy.mobile.sdkwrapper.yylive.event.outside;

import com.yy.mobile.bizmodel.live.ChannelSidPair;
import java.util.TreeMap;

/**
 * Channels asked for by id: top sid to (sid, sub sid).
 */
public class ChannelInfoByIdEvent {

    public final TreeMap<Long, ChannelSidPair> channels;

    public ChannelInfoByIdEvent(TreeMap<Long, ChannelSidPair> channels) {
        this.channels = channels;
    }
}
