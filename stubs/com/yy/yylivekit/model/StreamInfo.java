// Stand-in for the live-video kit (plain): a stream of a live, with its video and/or audio part.
package com.yy.yylivekit.model;

public class StreamInfo {
    public Video video;
    public Audio audio;
    public int appId;
    public String streamKey;
    /** 1 video, 2 audio, 3 both. */
    public int mediaType;

    public StreamInfo(Video video, Audio audio) {
        this.video = video;
        this.audio = audio;
        mediaType = (video != null ? 1 : 0) | (audio != null ? 2 : 0);
    }

    public static class Video {
        public int width;
        public int height;
        public int codeRate;
        /** 101 is H265, anything else H264. */
        public int encode;
        public String streamName;
        public VideoGearInfo gear;

        public Video(String streamName, int width, int height, int codeRate, int encode, VideoGearInfo gear) {
            this.streamName = streamName;
            this.width = width;
            this.height = height;
            this.codeRate = codeRate;
            this.encode = encode;
            this.gear = gear;
        }

        @Override
        public String toString() {
            return "Video{" + streamName + ", " + width + "x" + height + ", rate=" + codeRate + ", gear=" + gear + '}';
        }
    }

    public static class Audio {
        public String streamName;

        public Audio(String streamName) {
            this.streamName = streamName;
        }

        @Override
        public String toString() {
            return "Audio{" + streamName + '}';
        }
    }

    @Override
    public String toString() {
        return "StreamInfo{video=" + video + ", audio=" + audio + ", appId=" + appId + ", key=" + streamKey + '}';
    }
}
