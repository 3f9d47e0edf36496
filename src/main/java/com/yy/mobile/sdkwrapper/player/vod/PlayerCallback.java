package com.yy.mobile.sdkwrapper.player.vod;

/**
 * What a {@link VideoPlayer} reports to its user: state changes, times, size and errors
 * (error codes are those of {@link com.yy.mobile.sdkwrapper.player.vod.constants.ErrorCode} or
 * the media SDK's own).
 */
public interface PlayerCallback {

    void onVideoPlayStart();

    void onVideoPlaying();

    void onBuffering();

    void onVideoPlayPause();

    void onVideoPlayStop();

    void onPlayEnd();

    void onVideoLoadStart();

    void onVideoLoadFinished();

    void onTotalTime(long totalTime);

    void onProgressUpdate(long totalTime, long playedTime);

    void onCacheUpdate(long cacheTime);

    void onPlayVideoSize(float width, float height);

    void onError(int errorCode);
}
