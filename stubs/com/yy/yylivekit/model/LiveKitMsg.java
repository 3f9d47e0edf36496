// Stand-in for the live-video kit (plain): the kit's own player report payloads.
package com.yy.yylivekit.model;

import java.util.Map;

public final class LiveKitMsg {
    private LiveKitMsg() {
    }

    /** The code rate (gear) the player switched to. */
    public static class VideoCodeRateChange {
        public long uid;
        public int codeRate;
        public String codeRateName;
        /** The gear of the new code rate. */
        public int quality;

        public VideoCodeRateChange(long uid, int codeRate, String codeRateName, int quality) {
            this.uid = uid;
            this.codeRate = codeRate;
            this.codeRateName = codeRateName;
            this.quality = quality;
        }

        @Override
        public String toString() {
            return "VideoCodeRateChange{uid=" + uid + ", codeRate=" + codeRate + ", name=" + codeRateName
                    + ", quality=" + quality + '}';
        }
    }

    /** The code rates a stream offers, by name. */
    public static class VideoCodeRateInfo {
        public long uid;
        public Map<String, Integer> codeRates;

        @Override
        public String toString() {
            return "VideoCodeRateInfo{uid=" + uid + ", codeRates=" + codeRates + '}';
        }
    }

    /** The size the anchor encodes at. */
    public static class VideoEncodeInfoChange {
        public long uid;
        public int width;
        public int height;

        @Override
        public String toString() {
            return "VideoEncodeInfoChange{uid=" + uid + ", " + width + "x" + height + '}';
        }
    }
}
