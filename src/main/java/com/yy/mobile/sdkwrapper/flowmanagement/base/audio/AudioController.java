package com.yy.mobile.sdkwrapper.flowmanagement.base.audio;

/**
 * The audience's audio: all of it, or one uid's.
 */
public interface AudioController {
    void openAudio();

    void closeAudio();

    void closeAudioByUid(long uid);

    void openAudioByUid(long uid);

    void enableRenderVolumeDisplay(boolean enable);
}
