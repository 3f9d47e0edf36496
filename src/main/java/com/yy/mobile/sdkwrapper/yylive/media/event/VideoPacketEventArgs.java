/*
 * Immutable description of one video packet: uid and stream id, frame size, frame and bit rates,
 * codec, profile, level, rotation and timestamp, plus payload and extra-data byte arrays.
 */
package com.yy.mobile.sdkwrapper.yylive.media.event;

public class VideoPacketEventArgs {

    /**
     * Values 0, 1, 2, 4 and 5; there is no constant for 3.
     */
    public static class PacketTypes {
        public static final int TYPE_0 = 0;
        public static final int TYPE_1 = TYPE_0 + 1;
        public static final int TYPE_2 = TYPE_1 + 1;
        public static final int TYPE_4 = 4;
        public static final int TYPE_5 = 5;
    }
    /**
     * LEVEL_0 to LEVEL_9 run 0 to 9, and LEVEL_255 stands apart at 255.
     */
    public static class PacketLevels {
        public static final int LEVEL_255 = 255;
        public static final int LEVEL_0 = 0;
        public static final int LEVEL_1 = LEVEL_0 + 1;
        public static final int LEVEL_2 = LEVEL_1 + 1;
        public static final int LEVEL_3 = LEVEL_2 + 1;
        public static final int LEVEL_4 = LEVEL_3 + 1;
        public static final int LEVEL_5 = LEVEL_4 + 1;
        public static final int LEVEL_6 = LEVEL_5 + 1;
        public static final int LEVEL_7 = LEVEL_6 + 1;
        public static final int LEVEL_8 = LEVEL_7 + 1;
        public static final int LEVEL_9 = LEVEL_8 + 1;
    }

    public final int uid;
    public final int streamId;
    public final int width;
    public final int height;
    public final int frameRate;
    public final int bitRate;
    public final int codec;
    public final int profile;
    public final int level;
    public final int rotation;
    public final long timestamp;
    /**
     * final only fixes the array references; the bytes stay writable, and the constructor keeps
     * the caller's arrays, so changes made by either side are shared.
     */
    public final byte[] payload;
    public final byte[] extraData;

    public VideoPacketEventArgs(int uid, int streamId, int width, int height, int frameRate, int bitRate,
        int codec, int profile, int level, int rotation, long timestamp, final byte[] payload, final byte[] extraData) {
        this.uid = uid;
        this.streamId = streamId;
        this.width = width;
        this.height = height;
        this.frameRate = frameRate;
        this.bitRate = bitRate;
        this.codec = codec;
        this.profile = profile;
        this.level = level;
        this.rotation = rotation;
        this.timestamp = timestamp;
        this.payload = payload;
        this.extraData = extraData;
    }

}
