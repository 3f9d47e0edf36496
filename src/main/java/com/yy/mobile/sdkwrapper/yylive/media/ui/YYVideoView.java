package com.yy.mobile.sdkwrapper.yylive.media.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.yy.mobile.sdkwrapper.yylive.utils.ConstantsWrapper;
import com.yy.mobile.util.log.LogUtil;
import com.yy.videoplayer.videoview.YSpVideoView;
import com.yy.videoplayer.videoview.YYSurfaceVideoView;
import com.yy.videoplayer.videoview.YYTextureVideoView;

/**
 * Holds at most one render view of the media SDK, filling this layout, and links it to a stream.
 * The scale mode and the linked stream are kept here, so a render view made later gets them too.
 */
public class YYVideoView extends FrameLayout {

    private static final String TAG = "YYVideoView";

    private YSpVideoView mVideoView;
    private ConstantsWrapper.ScaleMode mScaleMode = ConstantsWrapper.ScaleMode.AspectFit;
    private long mUserGroupId;
    private long mStreamId;

    public YYVideoView(Context context) {
        super(context);
    }

    public YYVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YYVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScaleMode(ConstantsWrapper.ScaleMode scaleMode) {
        mScaleMode = scaleMode;
        if (mVideoView != null) {
            mVideoView.setScaleMode(ConstantsWrapper.convertScaleMode(scaleMode));
        }
    }

    /** Replaces the render view by a TextureView one. */
    public YSpVideoView clearAndCreateNewViewPreferTextureView(int decodeType) {
        return replaceView(new YYTextureVideoView(getContext()), decodeType);
    }

    /** Replaces the render view by a SurfaceView one. */
    public YSpVideoView clearAndCreateNewViewPreferSurfaceView(int decodeType) {
        return replaceView(new YYSurfaceVideoView(getContext()), decodeType);
    }

    /**
     * Replaces the render view by the one for playback: a SurfaceView for hardware decoding (1),
     * a TextureView for software decoding.
     */
    public YSpVideoView clearAndCreateView4Playback(int decodeType) {
        return decodeType == 1 ? clearAndCreateNewViewPreferSurfaceView(decodeType)
                : clearAndCreateNewViewPreferTextureView(decodeType);
    }

    private <T extends View & YSpVideoView> YSpVideoView replaceView(T view, int decodeType) {
        removeAllVideoViews();
        LogUtil.i(TAG, "new render view %s for decode type %d", view.getClass().getSimpleName(), decodeType);
        view.setScaleMode(ConstantsWrapper.convertScaleMode(mScaleMode));
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mVideoView = view;
        if (mStreamId != 0 || mUserGroupId != 0) {
            view.linkToStream(mUserGroupId, mStreamId);
        }
        return view;
    }

    /** The render view there is, or null. */
    public YSpVideoView getExistingView() {
        return mVideoView;
    }

    public void removeAllVideoViews() {
        removeAllViews();
        mVideoView = null;
    }

    public void linkToStream(long userGroupId, long streamId) {
        mUserGroupId = userGroupId;
        mStreamId = streamId;
        if (mVideoView != null) {
            mVideoView.linkToStream(userGroupId, streamId);
        }
    }

    /** Unlinks only the stream that is linked. */
    public void unLinkFromStream(long userGroupId, long streamId) {
        if (mUserGroupId != userGroupId || mStreamId != streamId) {
            return;
        }
        if (mVideoView != null) {
            mVideoView.unLinkFromStream(userGroupId, streamId);
        }
        mUserGroupId = 0;
        mStreamId = 0;
    }

    /** The frame on screen, or null without a render view or a frame. */
    public Bitmap getVideoScreenshot() {
        return mVideoView == null ? null : mVideoView.getVideoScreenshot();
    }
}
