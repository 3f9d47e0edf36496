package com.yy.mobile.sdkwrapper.flowmanagement.base.audience.metadata;

/**
 * What the live metadata says about the channel's live.
 */
public interface AudienceMetadataManager {
    boolean isAnchorPreviewStop();

    boolean isTransLianmai();

    boolean isBasketBallLianMai();

    boolean isGreedyFaceLianMai();

    boolean isOppositeScoreLianMai();

    boolean isArenaLive();

    /** Null when the first mic has no live info. */
    Boolean isFirstMicMobileLiveStreaming();
}
