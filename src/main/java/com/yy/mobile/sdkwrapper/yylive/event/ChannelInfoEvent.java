/*
 * Adds only a list of channel infos to the session fields. The list is stored as passed, not
 * copied, so later changes to it show through.
 */
package com.yy.mobile.sdkwrapper.yylive.event;

import com.yy.mobile.bizmodel.live.ChannelInfo;
import java.util.List;

/**
 * Channel infos the session sent.
 */
public class ChannelInfoEvent extends ChannelEvent {

    public final List<ChannelInfo> infos;

    public ChannelInfoEvent(long topSid, long subSid, String context, List<ChannelInfo> infos) {
        super(topSid, subSid, context);
        this.infos = infos;
    }
}
