// Stand-in for the video renderer of the media SDK (plain): a SurfaceView render target; it renders nothing.
package com.yy.videoplayer.videoview;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.SurfaceView;

import com.yy.videoplayer.decoder.VideoConstant;

public class YYSurfaceVideoView extends SurfaceView implements YSpVideoView {

    public YYSurfaceVideoView(Context context) {
        super(context);
    }

    @Override
    public void setScaleMode(VideoConstant.ScaleMode scaleMode) {
        // accepted; nothing here reads it back
    }

    @Override
    public void linkToStream(long userGroupId, long streamId) {
        // accepted; nothing here reads it back
    }

    @Override
    public void unLinkFromStream(long userGroupId, long streamId) {
    }

    @Override
    public Bitmap getVideoScreenshot() {
        return null;
    }
}
