package com.yy.mobile.sdkwrapper.flowmanagement.base.audience.player;

/**
 * The audience's video settings: mixture, transcoding and latency.
 */
public interface AudienceVideoManager {
    boolean isChannelHasVideo();

    void setAudienceVideoNeedMixture(boolean needMixture);

    void setVideoNeedMixture2(boolean needMixture, boolean needTransCode);

    /** Null until a mixture setting reached the live kit. */
    Boolean isVideoMixture();

    void enableVideoLowLatency();

    void disableVideoLowLatency();
}
