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
}
