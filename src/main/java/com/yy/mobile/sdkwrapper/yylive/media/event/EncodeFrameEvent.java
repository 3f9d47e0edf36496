/*
 * Immutable encoder report of bit rate, frame rate and an encode type code, stored as given; units
 * and type values are not defined here.
 */
package com.yy.mobile.sdkwrapper.yylive.media.event;

/**
 * Encoder output figures: bit rate, frame rate and encode type.
 */
public class EncodeFrameEvent {

    public final int bitRate;
    public final int frameRate;
    public final int encodeType;

    public EncodeFrameEvent(final int bitRate, final int frameRate, final int encodeType) {
        this.bitRate = bitRate;
        this.frameRate = frameRate;
        this.encodeType = encodeType;
    }

    @Override
    public String toString() {
        return "EncodeFrameEvent{bitRate=" + bitRate + ", frameRate=" + frameRate + ", encodeType=" + encodeType + "}";
    }
}
