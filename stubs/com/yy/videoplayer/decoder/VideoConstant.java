// Stand-in for the video renderer of the media SDK (plain): its constants.
package com.yy.videoplayer.decoder;

public class VideoConstant {

    public enum ScaleMode {
        AspectFit,
        ClipToBounds,
        FillParent
    }
}
