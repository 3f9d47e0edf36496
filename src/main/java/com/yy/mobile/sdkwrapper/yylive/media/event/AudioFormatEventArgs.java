/*
 * Immutable pair of an audio sample rate and channel count, set once in the constructor.
 */
package com.yy.mobile.sdkwrapper.yylive.media.event;

public class AudioFormatEventArgs {

    public final int sampleRate;
    public final int channels;

    public AudioFormatEventArgs(final int sampleRate, final int channels) {
        this.sampleRate = sampleRate;
        this.channels = channels;
    }

}
