/*
 * Immutable holder of a captured audio buffer with its sample rate and channel count; the array is
 * kept by reference.
 */
package com.yy.mobile.sdkwrapper.yylive.media.event;

/**
 * Captured audio data with its format.
 */
public class AudioCaptureEvent {

    public final byte[] data;
    public final int sampleRate;
    public final int channels;

    public AudioCaptureEvent(final byte[] data, final int sampleRate, final int channels) {
        this.data = data;
        this.sampleRate = sampleRate;
        this.channels = channels;
    }

    @Override
    public String toString() {
        // Concatenating the array prints its type and identity hash, not the bytes.
        return "AudioCaptureEvent{data=" + data + ", sampleRate=" + sampleRate + ", channels=" + channels + "}";
    }
}
