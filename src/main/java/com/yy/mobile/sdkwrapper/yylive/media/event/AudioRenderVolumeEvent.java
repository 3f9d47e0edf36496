/*
 * Immutable pair of a uid and the volume its audio renders at; no range is checked, and toString
 * prints both.
 */
package com.yy.mobile.sdkwrapper.yylive.media.event;

/**
 * The volume one speaker's audio is rendered at.
 */
public class AudioRenderVolumeEvent {

    public final long uid;
    public final int volume;

    public AudioRenderVolumeEvent(final long uid, final int volume) {
        this.uid = uid;
        this.volume = volume;
    }

    @Override
    public String toString() {
        return "AudioRenderVolumeEvent{uid=" + uid + ", volume=" + volume + "}";
    }
}
