/*
 * Immutable viewer statistics for one uid: an integer-keyed global map and, for each stream name,
 * a map of named long values.
 */
package com.yy.mobile.sdkwrapper.yylive.media.event;

import java.util.HashMap;
import java.util.Map;

/**
 * Viewer statistics: the global ones and, by stream name, each stream's.
 */
public class VideoViewerStatEvent {
    public final long uid;
    public final Map<Integer, Integer> statMap;
    /**
     * Both maps are kept by reference as passed; toString labels this one "streams".
     */
    public final Map<String, HashMap<String, Long>> streamStats;

    public VideoViewerStatEvent(long uid, Map<Integer, Integer> statMap, Map<String, HashMap<String, Long>> streamStats) {
        this.uid = uid;
        this.statMap = statMap;
        this.streamStats = streamStats;
    }

    @Override
    public String toString() {
        return "VideoViewerStatEvent{uid=" + uid + ", statMap=" + statMap + ", streams=" + streamStats + '}';
    }
}
