/*
 * Immutable wrapper around the sub-channel infos, stored by reference, with topSid, subSid and
 * context handed to ChannelEvent.
 */
package com.yy.mobile.sdkwrapper.yylive.event;

import com.yy.mobile.bizmodel.live.ChannelInfo;
import java.util.List;

/**
 * Sub-channel infos the session sent.
 */
public class SubChannelInfoEvent extends ChannelEvent {

    public final List<ChannelInfo> infos;

    public SubChannelInfoEvent(long topSid, long subSid, String context, List<ChannelInfo> infos) {
        super(topSid, subSid, context);
        this.infos = infos;
    }
}
