/*
 * Immutable audio format record: sample rate, channel count and bits per sample, all stored as
 * given with no range checks, and printed by toString.
 */
package com.yy.mobile.sdkwrapper.yylive.media.event;

/**
 * The audio format chosen at start.
 */
public class AudioInitEvent {

    public final int sampleRate;
    public final int channels;
    public final int bitsPerSample;

    public AudioInitEvent(final int sampleRate, final int channels, final int bitsPerSample) {
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.bitsPerSample = bitsPerSample;
    }

    @Override
    public String toString() {
        return "AudioInitEvent{sampleRate=" + sampleRate + ", channels=" + channels + ", bitsPerSample=" + bitsPerSample + "}";
    }
}
