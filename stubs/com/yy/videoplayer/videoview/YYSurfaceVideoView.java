// Stand-in for the video renderer of the media SDK (plain): a SurfaceView render target; it renders nothing.
package com.yy.videoplayer.videoview;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.SurfaceView;

import com.yy.videoplayer.decoder.VideoConstant;

public class YYSurfaceVideoView extends SurfaceView implements YSpVideoView {

    private VideoConstant.ScaleMode mScaleMode = VideoConstant.ScaleMode.AspectFit;
    private long mUserGroupId;
    private long mStreamId;

    public YYSurfaceVideoView(Context context) {
        super(context);
    }

    @Override
    public void setScaleMode(VideoConstant.ScaleMode scaleMode) {
        mScaleMode = scaleMode;
    }

    @Override
    public VideoConstant.ScaleMode getScaleMode() {
        return mScaleMode;
    }

    @Override
    public void linkToStream(long userGroupId, long streamId) {
        mUserGroupId = userGroupId;
        mStreamId = streamId;
    }

    @Override
    public void unLinkFromStream(long userGroupId, long streamId) {
        if (mUserGroupId == userGroupId && mStreamId == streamId) {
            mUserGroupId = 0;
            mStreamId = 0;
        }
    }

    @Override
    public long getLinkedStreamId() {
        return mStreamId;
    }

    @Override
    public Bitmap getVideoScreenshot() {
        return null;
    }
}
