// Stand-in for the video renderer of the media SDK (plain): the render view's calls, each accepted; nothing is drawn.
package com.yy.videoplayer.videoview;

import android.graphics.Bitmap;

import com.yy.videoplayer.decoder.VideoConstant;

public interface YSpVideoView {

    /** Accepted; nothing here reads it back. */
    default void setScaleMode(VideoConstant.ScaleMode scaleMode) {
    }

    /** Accepted; nothing here reads it back. */
    default void linkToStream(long userGroupId, long streamId) {
    }

    default void unLinkFromStream(long userGroupId, long streamId) {
    }

    /** The frame on screen, or null when nothing was rendered (here, never anything). */
    default Bitmap getVideoScreenshot() {
        return null;
    }
}
