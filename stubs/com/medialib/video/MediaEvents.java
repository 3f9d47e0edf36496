// Stand-in for the media SDK (plain): the payloads of its VOD player messages (codes 1000-1007, 138).
package com.medialib.video;

public class MediaEvents {

    /** 1000: player state, 0 ready .. 6 error. */
    public static class VodStateChangeInfo {
        public int state;
    }

    /** 1001: buffering percent. */
    public static class VodBufferingChangeInfo {
        public int percent;
    }

    /** 1002. */
    public static class VodTotalTimeInfo {
        public int totalTime;
    }

    /** 1003. */
    public static class VodPlayedTimeInfo {
        public int playedTime;
    }

    /** 1004. */
    public static class VodCacheTimeInfo {
        public int cacheTime;
    }

    /** 1005. */
    public static class VodVideoSizeInfo {
        public int width;
        public int height;
    }

    /** 1006: stream status, 1 start, 2 stop, 3 arrive. */
    public static class VodVideoStreamInfo {
        public long userGroupId;
        public long streamId;
        public String url;
        public int status;
    }

    /** 1007. */
    public static class VodErrorInfo {
        public int errorCode;
        public int statusCode;
    }

    /** 138: the hardware decoder failed. */
    public static class HardwareDecodeErrorInfo {
        public int errorType;
    }
}
