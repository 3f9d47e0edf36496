// Stand-in for the video renderer of the media SDK (plain): a TextureView render target; it renders nothing.
package com.yy.videoplayer.videoview;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.TextureView;

import com.yy.videoplayer.decoder.VideoConstant;

public class YYTextureVideoView extends TextureView implements YSpVideoView {

    public YYTextureVideoView(Context context) {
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
