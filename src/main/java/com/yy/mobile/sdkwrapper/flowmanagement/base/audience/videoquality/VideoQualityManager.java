package com.yy.mobile.sdkwrapper.flowmanagement.base.audience.videoquality;

import com.yy.mobile.sdkwrapper.flowmanagement.base.entity.VideoQuality;

import java.util.List;
import java.util.Map;

/**
 * The audience's video quality and line: what is available, what is selected, and switching.
 */
public interface VideoQualityManager {
    void switchVideoQualityLine(int line);

    void switchVideoLineAndQuality(VideoQuality quality, int line);

    void switchVideoQualityAndSource(VideoQuality quality, Integer localLineNum, Integer videoSource);

    @Deprecated
    void switchVideoQuality(VideoQuality quality);

    VideoQuality getSelectedVideoQuality();

    List<VideoQuality> getAvailableVideoQualities();

    void addQualityListener(QualityListener listener);

    void removeQualityListener(QualityListener listener);

    int getCurrentVideoLine();

    /** The global lines that offer the selected quality, ascending. */
    List<Integer> getCurrentQualityVideoLines();

    Map<Integer, List<VideoQuality>> getFullQualityVideoLines();

    void addQualityOpStateListener(QualityOpStateListener listener);

    void removeQualityOpStateListener(QualityOpStateListener listener);
}
