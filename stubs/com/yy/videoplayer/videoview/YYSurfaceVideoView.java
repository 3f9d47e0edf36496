// Stand-in for the video renderer of the media SDK (plain): a SurfaceView render target; it renders nothing.
package com.yy.videoplayer.videoview;

import android.content.Context;
import android.view.SurfaceView;

public class YYSurfaceVideoView extends SurfaceView implements YSpVideoView {

    public YYSurfaceVideoView(Context context) {
        super(context);
    }
}
