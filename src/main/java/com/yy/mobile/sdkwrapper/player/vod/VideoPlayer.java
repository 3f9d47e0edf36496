package com.yy.mobile.sdkwrapper.player.vod;

import com.yy.mobile.sdkwrapper.player.vod.constants.DecodeType;
import com.yy.mobile.sdkwrapper.player.vod.constants.ViewType;
import com.yy.mobile.sdkwrapper.yylive.utils.ConstantsWrapper;

/**
 * A video-on-demand player: play, pause, seek, stop and release one url, and report its state.
 * The calls that change playback return the player so they can be chained.
 */
public interface VideoPlayer {

    ConstantsWrapper.ScaleMode getScaleMode();

    void setScaleMode(ConstantsWrapper.ScaleMode scaleMode);

    VideoPlayer play(String url);

    VideoPlayer play(PlayInfo playInfo);

    VideoPlayer seekTo(long time);

    /** Total length, in the unit the media SDK reports. */
    long getLength();

    long getCurrentPosition();

    VideoPlayer resumePlayer();

    VideoPlayer pausePlayer();

    VideoPlayer pausePlayer(boolean isUserPause);

    VideoPlayer resumePlayer(boolean isUserResume);

    VideoPlayer resumeOrPause(boolean isUserResume);

    boolean isPlaying();

    String getPlayingUrl();

    VideoPlayer restart();

    void releasePlayer();

    boolean isPlayerReady();

    boolean isPlayerBuffering();

    boolean isPlayerPlaying();

    boolean isPlayerEnded();

    boolean isPlayerPause();

    boolean isPlayerStoped();

    boolean isPlayerError();

    VideoPlayer stopPlayer();

    void onStop();

    void onDestroy();

    VideoPlayer setPlayerViewType(@ViewType int viewType);

    int getPlayerViewType();

    void setDecodeType(@DecodeType int decodeType);

    int getDecodeType();

    void vodMuteLiveAudio(boolean isMuteLiveAudio);

    /** Saves the current frame to path; false when there is no frame or it cannot be saved. */
    boolean takeSnapshot(String path);

    PlayInfo getPlayerPlayInfo();
}
