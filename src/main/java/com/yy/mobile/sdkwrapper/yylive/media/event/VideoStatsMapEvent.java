/*
 * Immutable reference to one stream's render statistics, keyed by integer statistic id, kept
 * alongside the uid and stream id.
 */
package com.yy.mobile.sdkwrapper.yylive.media.event;

import java.util.Map;

/**
 * Render statistics of one stream, keyed by statistic.
 */
public class VideoStatsMapEvent {

    public final long uid;
    public final long streamId;
    /**
     * The constructor stores the map reference as passed, without copying it, so later changes
     * made by its owner show through this field.
     */
    public final Map<Integer, Integer> renderStats;

    public VideoStatsMapEvent(final long uid, final long streamId, final Map<Integer, Integer> renderStats) {
        this.uid = uid;
        this.streamId = streamId;
        this.renderStats = renderStats;
    }

    @Override
    public String toString() {
        return "VideoStatsMapEvent{uid=" + uid + ", streamId=" + streamId + ", renderStats=" + renderStats + "}";
    }
}
