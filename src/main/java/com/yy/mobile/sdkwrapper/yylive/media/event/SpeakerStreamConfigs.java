/*
 * Converts the SDK's speaker stream configs into wrapper objects on two levels: each Long-keyed
 * SpeakerStreamConfigInfo becomes a SpeakerStreamConfig, which in turn turns each Integer-keyed
 * ChannelConfigInfo into a ChannelConfig. Keys are copied unchanged, and a null or empty map at
 * either level leaves an empty HashMap.
 */
package com.yy.mobile.sdkwrapper.yylive.media.event;

import com.medialib.video.MediaVideoMsg.ChannelConfigInfo;
import com.medialib.video.MediaVideoMsg.SpeakerStreamConfigInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class SpeakerStreamConfigs {
    public Map<Long, SpeakerStreamConfig> speakerConfigs = new HashMap<Long, SpeakerStreamConfig>();

    public SpeakerStreamConfigs(Map<Long, SpeakerStreamConfigInfo> configInfos) {
        if (configInfos != null && configInfos.size() > 0) {
            Set<Map.Entry<Long, SpeakerStreamConfigInfo>> entrys = configInfos.entrySet();
            for (Map.Entry<Long, SpeakerStreamConfigInfo> entry : entrys) {
                speakerConfigs.put(entry.getKey(), new SpeakerStreamConfig(entry.getValue()));
            }
        }

    }

    /**
     * Requires a non-null configInfo, since subSid and appId are read from it before any check; a
     * null value in the outer map fails here.
     */
    public static class SpeakerStreamConfig {
        public long subSid = 0;
        public int appId = 0;
        public Map<Integer, ChannelConfig> channelConfigs = new HashMap<Integer, ChannelConfig>();

        public SpeakerStreamConfig(SpeakerStreamConfigInfo configInfo) {
            subSid = configInfo.subSid;
            appId = configInfo.appId;

            if (configInfo.channelConfigs != null && configInfo.channelConfigs.size() > 0) {
                Set<Map.Entry<Integer, ChannelConfigInfo>> entrys = configInfo.channelConfigs.entrySet();
                for (Map.Entry<Integer, ChannelConfigInfo> entry : entrys) {
                    channelConfigs.put(entry.getKey(), new ChannelConfig(entry.getValue()));
                }
            }


        }
    }

    public static class ChannelConfig {

        public int hasVideo = 0;
        public Map<Integer, Integer> metaData = new HashMap<Integer, Integer>();

        /**
         * metaData ends up as the SDK object's own map, not a copy, replacing the empty default.
         */
        public ChannelConfig(ChannelConfigInfo configInfo) {
            hasVideo = configInfo.hasVideo;
            metaData = configInfo.metaData;
        }
    }
}
