/*
 * Extends IYYVideoView with a getter and setter for the stream info and for the scale mode, plus a
 * setter for video state.
 */
package com.yy.mobile.sdkwrapper.yylive.media;

import com.yy.mobile.sdkwrapper.yylive.utils.ConstantsWrapper;
import com.garvato.core.media.IYYVideoView;

public interface VideoView extends IYYVideoView {
    void setVideoState(VideoState videoState);

    YYVideoStreamInfo getStream();

    void setStream(YYVideoStreamInfo streamInfo);

    void setVideoScaleMode(ConstantsWrapper.ScaleMode scaleMode);

    ConstantsWrapper.ScaleMode getVideoScaleMode();
}
