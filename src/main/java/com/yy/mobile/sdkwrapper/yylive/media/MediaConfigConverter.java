/*
 * Converts the wrapper's own layout and channel-metadata config classes into MediaInvoke types,
 * one entry at a time. The two map converters treat null differently. toVideoLayoutMap returns
 * null for a null map and skips null values. toChannelMetaDataMap always returns a map and keeps
 * null values as null entries.
 */
package com.yy.mobile.sdkwrapper.yylive.media;

import com.duowan.mobile.mediaproxy.MediaInvoke;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class MediaConfigConverter {
    /**
     * A plain rectangle, given as position then size. It is copied into MediaInvoke.VideoLayout in
     * the same argument order.
     */
    public static class VideoLayoutConfig {
        public int left;
        public int top;
        public int width;
        public int height;

        public VideoLayoutConfig(int left, int top, int width, int height) {
            this.left = left;
            this.top = top;
            this.width = width;
            this.height = height;
        }
    }

    public static class ChannelMetaDataConfig {
        /**
         * Stays null unless it is set, and the converter passes this reference through unchanged,
         * null included.
         */
        public Map<Byte, Integer> channelMetaData = null;
    }

    /**
     * Example: {7: (0,0,320,240), 8: null} yields {7: VideoLayout(0,0,320,240)}, with key 8
     * dropped. A null argument returns null rather than an empty map.
     */
    public static Map<Long, MediaInvoke.VideoLayout> toVideoLayoutMap(Map<Long, VideoLayoutConfig> mixMap) {
        if (mixMap != null) {
            Map<Long, MediaInvoke.VideoLayout> mixTemp = new HashMap<>();
            for (Long key : mixMap.keySet()) {
                VideoLayoutConfig value = mixMap.get(key);
                if (value != null) {
                    mixTemp.put(key, new MediaInvoke.VideoLayout(value.left, value.top, value.width, value.height));
                }
            }
            return mixTemp;
        } else {
            return null;
        }
    }

    /**
     * A null config gives null. Otherwise the new object holds the same map instance as the
     * config.
     */
    public static MediaInvoke.ChannelMetaData toChannelMetaData(ChannelMetaDataConfig channelMetaDataConfig) {
        MediaInvoke.ChannelMetaData channelMetaData = null;
        if(null != channelMetaDataConfig)
        {
            channelMetaData = new MediaInvoke.ChannelMetaData();
            channelMetaData.channelMetaData = channelMetaDataConfig.channelMetaData;
        }
        return channelMetaData;
    }

    public static Map<Long, MediaInvoke.ChannelMetaData> toChannelMetaDataMap(Map<Long, ChannelMetaDataConfig> channelMetaDataConfigs) {
        // The map is created up front, so null or empty input returns an empty map, never null.
        // Example: {3: null} yields {3: null}, because toChannelMetaData turns a null config into
        // null and the entry is still put.
        Map<Long, MediaInvoke.ChannelMetaData> mixTemp = new HashMap<>();
        if (null != channelMetaDataConfigs && channelMetaDataConfigs.size() > 0) {
            Iterator<Map.Entry<Long, ChannelMetaDataConfig>> iter = channelMetaDataConfigs.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<Long, ChannelMetaDataConfig> entry = iter.next();
                mixTemp.put(entry.getKey(), toChannelMetaData(entry.getValue()));
            }
        }
        return mixTemp;
    }
}
