/*
 * Contract for a view that plays the streams a VideoId picks. Callers start it with an id, stop it
 * and release it. They can also switch audio and video, set scaling, surface layering and
 * visibility, or grab a frame.
 */
package com.yy.mobile.sdkwrapper.flowmanagement.base.audience;

import android.graphics.Bitmap;

import com.yy.mobile.sdkwrapper.flowmanagement.base.entity.VideoScaleMode;
import com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.videoid.VideoId;

/**
 * A view that shows the stream(s) a {@link VideoId} selects.
 */
public interface VideoViewSource {
    void start(VideoId videoId);

    void stop();

    void setVideoEnable(boolean enable);

    void setAudioEnable(boolean enable);

    void release();

    void setScaleMode(VideoScaleMode scaleMode);

    void setZOrderMediaOverlay(boolean isMediaOverlay);

    void setZOrderOnTop(boolean onTop);

    void setVideoViewVisible(boolean isVisible);

    Bitmap getVideoScreenshot();
}
