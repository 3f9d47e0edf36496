// Stand-in for the video renderer of the media SDK (plain): a view that shows one linked stream.
package com.yy.videoplayer.videoview;

import android.graphics.Bitmap;

import com.yy.videoplayer.decoder.VideoConstant;

public interface YSpVideoView {

    void setScaleMode(VideoConstant.ScaleMode scaleMode);

    void linkToStream(long userGroupId, long streamId);

    void unLinkFromStream(long userGroupId, long streamId);

    /** The frame on screen, or null when nothing was rendered. */
    Bitmap getVideoScreenshot();
}
