// Stand-in for the video renderer of the media SDK (plain): a TextureView render target; it renders nothing.
package com.yy.videoplayer.videoview;

import android.content.Context;
import android.view.TextureView;

public class YYTextureVideoView extends TextureView implements YSpVideoView {

    public YYTextureVideoView(Context context) {
        super(context);
    }
}
