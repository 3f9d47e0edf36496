/*
 * Holds the details of one stream shown when several videos play at once, copied as strings from a
 * LiveInfo and its StreamInfo when constructed, and formats them into one display line. The fields
 * are public and are never refreshed, so a changed stream needs a new instance.
 */
package com.yy.mobile.sdkwrapper.flowmanagement.internal.videoinfo;

import com.yy.yylivekit.model.LiveInfo;
import com.yy.yylivekit.model.StreamInfo;

import java.util.Locale;

/**
 * 多视频播放时需要显示具体某一个视频的信息
 */
public class MultiVideoInfo {

    /**
     * 麦位（房间位置）
     */
    public String position;

    /**
     * 宽*高
     */
    public String widthHeight;

    /**
     * 开播码率
     */
    public String openLiveCodeRate;


    /**
     * 编码方式
     */
    public String encodeType;

    /**
     * 流ID（主播ID）
     */
    public long uid;

    /**
     * Reads streamInfo.video without a null check, so the caller must pass a stream that has
     * video; the seat from the business info becomes the position.
     */
    public MultiVideoInfo(LiveInfo liveInfo, StreamInfo streamInfo) {
        this.position = String.valueOf(liveInfo.getBuzInfo().seat);
        this.widthHeight = streamInfo.video.width
                + "X"
                + streamInfo.video.height;
        this.openLiveCodeRate = String.valueOf(streamInfo.video.codeRate);
        this.encodeType = String.valueOf(streamInfo.video.encode);
        this.uid = liveInfo.uid;
    }

    public String getDisplayText() {
        return String.format(Locale.CHINA,
                "uid: %d, 位置%s-开播分辨率%s-开播码率%s-开播编码%s",
                uid,
                position,
                widthHeight,
                openLiveCodeRate,
                encodeType);
    }

    @Override
    public String toString() {
        // Unlike getDisplayText, this text does not include uid.
        return "MultiVideoInfo{" +
                "position='" + position + '\'' +
                ", widthHeight='" + widthHeight + '\'' +
                ", openLiveCodeRate='" + openLiveCodeRate + '\'' +
                ", encodeType='" + encodeType + '\'' +
                '}';
    }
}
