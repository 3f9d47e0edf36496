/*
 * Wraps the media SDK's VideoStreamInfo as a snapshot of public fields. The constructor splits the
 * packed 64-bit group and stream ids into 32-bit halves, then applyMetaDatas copies byte-keyed
 * meta entries into typed fields. addMetaDatas merges more entries into that same map and reruns
 * applyMetaDatas. A field whose key is missing keeps its default or earlier value, except three
 * int flags that reset to 0 and the Integer fields, which become null.
 */
package com.yy.mobile.sdkwrapper.yylive.media;

import com.medialib.video.MediaVideoMsg.VideoMetaDataKey;
import com.medialib.video.MediaVideoMsg.VideoStreamInfo;

import java.util.HashMap;
import java.util.Map;

public class YYVideoStreamInfo {
    public int state = 0;
    public int appId;
    public long channelId;
    public long userGroupId = 0;
    /**
     * -1 until a map supplies the publisher mic position key.
     */
    public int micPos = -1;

    public long streamId = 0;
    public long streamToUid;
    public int publishId = 0;

    /**
     * Consecutive 1, 2 and 3; here only KIND_3 is used, to give publisherClientType its default of
     * 5.
     */
    public static final int KIND_1 = 1;
    public static final int KIND_2 = KIND_1 + 1;
    public static final int KIND_3 = KIND_2 + 1;
    public int streamFlag = 0;
    public int publisherClientType = KIND_3 + 2;
    public int width = 0;
    public int height = 0;
    public int bitRate = 0;
    public int frameRate = 0;
    public int encodeType = 0;
    public int autoSubscribe = 0;

    public Integer liveLevel;
    public Integer originalScreen;
    public Integer verticalStyle;
    public Integer horizontalStyle;
    public int isConnectorLive = 0;
    public int isTransChannelLianMai = 0;
    public int isVrStream = 0;

    public int isDualCamera = 0;

    public int multipleStreamFlag = 0;

    /**
     * The constructor swaps this empty map for the source object's map itself, not a copy, so
     * addMetaDatas later writes into that shared map.
     */
    public Map<Byte, Integer> metaDatas = new HashMap<Byte, Integer>();

    /**
     * A null argument leaves every field at its declared default.
     */
    public YYVideoStreamInfo(VideoStreamInfo videoStreamInfo) {
        if (videoStreamInfo != null) {
            userGroupId = videoStreamInfo.userGroupId;
            // Low 32 bits become appId and high 32 bits become channelId, e.g. 0x0000000500000007
            // gives appId 7 and channelId 5; the int cast keeps bit 31 as the sign, so appId can
            // be negative.
            appId = (int)userGroupId;
            channelId = userGroupId >>> 32;

            streamId = videoStreamInfo.streamId;
            // The unsigned shift keeps the high 32 bits, e.g. 0x0000000300000009 gives streamToUid
            // 3.
            streamToUid = streamId >>> 32;

            publishId = videoStreamInfo.publishId;
            state = videoStreamInfo.state;
            metaDatas = videoStreamInfo.metaDatas;

            applyMetaDatas(metaDatas);
        }
    }

    /**
     * A null or empty map changes nothing. Each key constant is cast to byte because the map holds
     * Byte keys; an uncast int would box to Integer and never match.
     */
    private void applyMetaDatas(Map<Byte, Integer> map) {
        if (map != null && map.size() > 0) {
            if (map.containsKey((byte) VideoMetaDataKey.MST_PUBLISHER_MC_POS)) {
                micPos = map.get((byte) VideoMetaDataKey.MST_PUBLISHER_MC_POS);
            }

            if (map.containsKey((byte) VideoMetaDataKey.MST_VIDEO_STREAM_FLAG)) {
                streamFlag = map.get((byte) VideoMetaDataKey.MST_VIDEO_STREAM_FLAG);
            }

            if (map.containsKey((byte) VideoMetaDataKey.MST_VIDEO_CLIENNT_TYPE)) {
                publisherClientType = map.get((byte) VideoMetaDataKey.MST_VIDEO_CLIENNT_TYPE);
            }

            if (map.containsKey((byte) VideoMetaDataKey.MST_VIDEO_RESOLUTION)) {
                // Width sits in the high 16 bits and height in the low 16, e.g. 0x050002D0 gives
                // width 1280 and height 720.
                int value = map.get((byte) VideoMetaDataKey.MST_VIDEO_RESOLUTION);
                width = (value >>> 16);
                height = (value & 0x0000FFFF);
            }

            bitRate = map.get((byte) VideoMetaDataKey.MST_VIDEO_BIT_RATE);
            frameRate = map.get((byte) VideoMetaDataKey.MST_VIDEO_FRAME_RATE);
            encodeType = map.get((byte) VideoMetaDataKey.MST_VIDEO_ENCODE_TYPE);
            autoSubscribe = map.get((byte) VideoMetaDataKey.MST_VIDEO_AUTO_SUBSCRIBE);
            // Integer fields take map.get directly, so an absent key sets them to null, replacing
            // any earlier value.
            liveLevel = map.get((byte) 80);
            originalScreen = map.get((byte) 102);
            verticalStyle = map.get((byte) 103);
            horizontalStyle = map.get((byte) 104);

            // Key 82 and the VR key below keep their previous value when absent, unlike keys 83,
            // 92 and 89, which reset to 0.
            if (map.containsKey((byte) 82)) {
                isConnectorLive = map.get((byte) 82);
            }

            if (map.containsKey((byte) 83)) {
                isTransChannelLianMai = map.get((byte) 83);
            } else {
                isTransChannelLianMai = 0;
            }

            if (map.containsKey((byte) VideoMetaDataKey.MST_PUBLISHER_RESERVE_META6)) {
                isVrStream = map.get((byte) VideoMetaDataKey.MST_PUBLISHER_RESERVE_META6);
            }

            if (map.containsKey((byte) 92)) {
                isDualCamera = map.get((byte) 92);
            } else {
                isDualCamera = 0;
            }

            // E.g. key 89 at 0 with key 91 at 2 yields 2; key 89 at 3 yields 3 whatever 91 holds;
            // neither key yields 0.
            if (map.containsKey((byte) 89)) {
                multipleStreamFlag = map.get((byte) 89);
            } else {
                multipleStreamFlag = 0;
            }

            // Fall back to key 91 when key 89 gave no multiple-stream flag
            if (multipleStreamFlag == 0 && map.containsKey((byte) 91)) {
                multipleStreamFlag = map.get((byte) 91);
            }
        }
    }

    /**
     * Entries in md overwrite same-keyed ones, then all fields are recomputed from the merged map;
     * since merging never removes keys, a flag that resets on a missing key stays set once its key
     * has arrived.
     */
    public void addMetaDatas(Map<Byte, Integer> md) {
        this.metaDatas.putAll(md);
        applyMetaDatas(this.metaDatas);
    }

    /**
     * Copies state alone; other must be non-null.
     */
    public void copyStateFrom(YYVideoStreamInfo other) {
        state = other.getState();
    }

    @Override
    public String toString() {
        return "YYVideoStreamInfo{" +
            "state=" + state +
            ", appId=" + appId +
            ", channelId=" + channelId +
            ", userGroupId=" + userGroupId +
            ", micPos=" + micPos +
            ", streamId=" + streamId +
            ", streamToUid=" + streamToUid +
            ", publishId=" + publishId +
            ", streamFlag=" + streamFlag +
            ", publisherClientType=" + publisherClientType +
            ", width=" + width +
            ", height=" + height +
            ", bitRate=" + bitRate +
            ", frameRate=" + frameRate +
            ", encodeType=" + encodeType +
            ", autoSubscribe=" + autoSubscribe +
            ", liveLevel=" + liveLevel +
            ", originalScreen=" + originalScreen +
            ", verticalStyle=" + verticalStyle +
            ", horizontalStyle=" + horizontalStyle +
            ", isConneectorLive=" + isConnectorLive +
            ", isTransChannelLianMai=" + isTransChannelLianMai +
            ", isDualCamera=" + isDualCamera +
            ", isVrStream=" + isVrStream +
            ", multipleStreamFlag=" + multipleStreamFlag +
            ", metaDatas=" + metaDatas +
            '}';
    }

    public int getBitRate() {
        return bitRate;
    }

    public long getStreamId() {
        return streamId;
    }

    public long getStreamToUid() {
        return streamToUid;
    }

    public long getUserGroupId() {
        return userGroupId;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getState() {
        return state;
    }

    /**
     * Null when the merged map lacks key 102; the two style getters below behave alike with keys
     * 103 and 104.
     */
    public Integer getOriginalScreen() {
        return originalScreen;
    }

    public Integer getVerticalStyle() {
        return verticalStyle;
    }

    public Integer getHorizontalStyle() {
        return horizontalStyle;
    }

    /**
     * Same field as getWidth, just as getVideoHeight matches getHeight.
     */
    public int getVideoWidth() {
        return width;
    }

    public int getVideoHeight() {
        return height;
    }

    public int getFrameRate() {
        return frameRate;
    }

    public int getEncodeType() {
        return encodeType;
    }

    public int getAutoSubscribe() {
        return autoSubscribe;
    }

    public Integer getLiveLevel() {
        return liveLevel;
    }

    public int getPublisherClientType() {
        return publisherClientType;
    }

    public int getStreamFlag() {
        return streamFlag;
    }

    public int getIsConnectorLive() {
        return isConnectorLive;
    }

    public int getTransChannelLianMai() {
        return isTransChannelLianMai;
    }

    public int getIsVrStream() {
        return isVrStream;
    }

    public int getMultipleStreamFlag() {
        return multipleStreamFlag;
    }

    public int getMicPos() {
        return micPos;
    }

    public long getChannelId() {
        return channelId;
    }

    public int getAppId() {
        return appId;
    }
}
