// Stand-in for the media SDK (plain): its message records and keys.
package com.medialib.video;

import java.util.HashMap;
import java.util.Map;

public class MediaVideoMsg {

    /** Keys of a video stream's metadata map ({@link VideoStreamInfo#metaDatas}). */
    public static class VideoMetaDataKey {
        public static final int MST_VIDEO_BIT_RATE = 1;
        public static final int MST_VIDEO_FRAME_RATE = 2;
        public static final int MST_VIDEO_RESOLUTION = 3;
        public static final int MST_VIDEO_ENCODE_TYPE = 4;
        public static final int MST_VIDEO_AUTO_SUBSCRIBE = 5;
        public static final int MST_VIDEO_STREAM_FLAG = 6;
        public static final int MST_VIDEO_CLIENNT_TYPE = 7;
        public static final int MST_PUBLISHER_MC_POS = 8;
        public static final int MST_PUBLISHER_RESERVE_META6 = 85;
    }

    /** One published video stream: its packed ids, state and metadata. */
    public static class VideoStreamInfo {
        public long userGroupId;
        public long streamId;
        public int publishId;
        public int state;
        public Map<Byte, Integer> metaDatas = new HashMap<>();
    }

    // ---- Payloads of the live kit's audience and player reports (issue 6) ----

    public static class MediaLinkInfo {
        public int state;
        public int ip;
        public short port;

        @Override
        public String toString() {
            return "MediaLinkInfo{state=" + state + ", ip=" + ip + ", port=" + port + '}';
        }
    }

    public static class VideoViewLossNotifyInfo {
        public long uid;
        public Map<Integer, Integer> statMap = new HashMap<>();
    }

    public static class FirstFrameSeeInfo {
    }

    public static class FirstFrameRenderNotify {
    }

    public static class AudioRenderVolumeInfo {
        public long uid;
        public int volume;

        public AudioRenderVolumeInfo(long uid, int volume) {
            this.uid = uid;
            this.volume = volume;
        }
    }

    public static class LiveAudioStreamStatusInfo {
        /** uid -> stream state (1 playing, 0 stopped). */
        public Map<Long, Integer> uidStates = new HashMap<>();

        @Override
        public String toString() {
            return "LiveAudioStreamStatusInfo" + uidStates;
        }
    }

    public static class ChannelAudioStateInfo {
        public long sid;
        public long subSid;
        public int state;

        public ChannelAudioStateInfo(long sid, long subSid, int state) {
            this.sid = sid;
            this.subSid = subSid;
            this.state = state;
        }
    }

    public static class FpsInfo {
    }

    public static class VideoFrameLossInfo {
    }

    public static class NoVideoInfo {
    }

    public static class VideoDecoderInfo {
        /** Decoder type: 0 and 5 soft, 1 and 2 hard, 6 the iOS hard decoder. */
        public int type;
        /** Codec: 2000 H264, 2001 VP8, 2002 H265. */
        public int codecId;
    }

    public static class VideoSizeInfo {
        public long uid;
        public int width;
        public int height;

        public VideoSizeInfo(long uid, int width, int height) {
            this.uid = uid;
            this.width = width;
            this.height = height;
        }

        @Override
        public String toString() {
            return "VideoSizeInfo{uid=" + uid + ", " + width + "x" + height + '}';
        }
    }

    public static class StreamStatInfo {
        public HashMap<String, Long> dataMap = new HashMap<>();

        public StreamStatInfo(HashMap<String, Long> dataMap) {
            this.dataMap = dataMap;
        }
    }

    public static class VideoViewerStatInfo {
        public long uid;
        public Map<Integer, Integer> statMap = new HashMap<>();
        public Map<String, StreamStatInfo> streamMap = new HashMap<>();

        public VideoViewerStatInfo(long uid, Map<Integer, Integer> statMap, Map<String, StreamStatInfo> streamMap) {
            this.uid = uid;
            this.statMap = statMap;
            this.streamMap = streamMap;
        }

        @Override
        public String toString() {
            return "VideoViewerStatInfo{uid=" + uid + ", statMap=" + statMap + ", streams=" + streamMap.keySet() + '}';
        }
    }

    /** Keys of the global viewer statistics ({@link VideoViewerStatInfo#statMap}). */
    public static class GlobalStatKeys {
        public static final int VIEWER_STAT = 1;
    }

    /** Keys of one stream's viewer statistics ({@link StreamStatInfo#dataMap}). */
    public static class StreamStatKeys {
        public static final String STAT_A = "a";
        public static final String STAT_B = "b";
        public static final String STAT_C = "c";
    }

    /** A speaker's stream config: its sub-channel, app id and channel configs by channel. */
    public static class SpeakerStreamConfigInfo {
        public long subSid;
        public int appId;
        public Map<Integer, ChannelConfigInfo> channelConfigs = new HashMap<>();
    }

    public static class ChannelConfigInfo {
        public int hasVideo;
        public Map<Integer, Integer> metaData = new HashMap<>();
    }
}
