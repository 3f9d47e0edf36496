/*
 * Immutable pairing of a viewer uid with loss statistics keyed by integer id; the map reference is
 * kept as given and printed by toString.
 */
package com.yy.mobile.sdkwrapper.yylive.media.event;

import java.util.Map;

/**
 * Loss statistics of the video a viewer watches.
 */
public class VideoViewLossEvent {
    public final long uid;
    public final Map<Integer, Integer> statMap;

    public VideoViewLossEvent(long uid, Map<Integer, Integer> statMap) {
        this.uid = uid;
        this.statMap = statMap;
    }

    @Override
    public String toString() {
        return "VideoViewLossEvent{uid=" + uid + ", statMap=" + statMap + '}';
    }
}
