/*
 * Android FrameLayout that hosts audience video and forwards each VideoViewSource call to an
 * AudienceVideoViewSource built around this view. Every constructor runs init, which creates and
 * initializes that source before any delegating call can happen, and stops the container and its
 * children from taking focus. The view keeps no state beyond the source, so playback, audio and
 * video toggles, scale mode, Z-order, visibility and screenshots behave as the source defines
 * them.
 */
package com.yy.mobile.sdkwrapper.flowmanagement.api.audience;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.yy.mobile.sdkwrapper.flowmanagement.base.audience.VideoViewSource;
import com.yy.mobile.sdkwrapper.flowmanagement.base.entity.VideoScaleMode;
import com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.AudienceVideoViewSource;
import com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.videoid.VideoId;

/**
 * FrameLayout wrapper that delegates every VideoViewSource call to an implementation from
 * a new AudienceVideoViewSource.
 */
public class AudienceVideoView extends FrameLayout implements VideoViewSource {

    private static final String TAG = "AudienceVideoView";
    private VideoViewSource mVideoViewSource;

    public AudienceVideoView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public AudienceVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AudienceVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Called from all three constructors right after super, so mVideoViewSource is set before the
     * view can be used; source.init completes before the field is assigned.
     */
    private void init(Context context) {
        // The source gets this view as the container of the player's video view.
        AudienceVideoViewSource source = new AudienceVideoViewSource(this);
        source.init();
        mVideoViewSource = source;

        // 容器自身不获取焦点，也阻止子View获取焦点
        setFocusable(false);
        setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

    }

    @Override
    public void start(VideoId videoId) {
        mVideoViewSource.start(videoId);
    }

    @Override
    public void stop() {
        mVideoViewSource.stop();
    }

    @Override
    public void setVideoEnable(boolean enable) {
        mVideoViewSource.setVideoEnable(enable);
    }

    @Override
    public void setAudioEnable(boolean enable) {
        mVideoViewSource.setAudioEnable(enable);
    }

    /**
     * Only forwarded: the view keeps the same source afterwards and init never runs again, so a
     * released view gets no fresh source.
     */
    @Override
    public void release() {
        mVideoViewSource.release();
    }

    @Override
    public void setScaleMode(VideoScaleMode scaleMode) {
        mVideoViewSource.setScaleMode(scaleMode);
    }

    @Override
    public void setZOrderMediaOverlay(boolean isMediaOverlay) {
        mVideoViewSource.setZOrderMediaOverlay(isMediaOverlay);
    }

    @Override
    public void setZOrderOnTop(boolean onTop) {
        mVideoViewSource.setZOrderOnTop(onTop);
    }

    @Override
    public void setVideoViewVisible(boolean isVisible) {
        mVideoViewSource.setVideoViewVisible(isVisible);
    }

    @Override
    public Bitmap getVideoScreenshot() {
        // Returns the source's screenshot unchanged, with no fallback at this level.
        return mVideoViewSource.getVideoScreenshot();
    }

}
