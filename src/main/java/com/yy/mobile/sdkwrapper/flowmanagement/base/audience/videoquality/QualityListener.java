package com.yy.mobile.sdkwrapper.flowmanagement.base.audience.videoquality;

import com.yy.mobile.sdkwrapper.flowmanagement.base.entity.VideoQuality;

import java.util.List;
import java.util.Map;

/**
 * Told the qualities the audience can choose, the lines with their qualities, and the current line.
 */
public interface QualityListener {
    void onUpdateAvaliableVideoQualities(List<VideoQuality> videoQualities);

    /** Global line number -> the qualities on that line. */
    void onUpdateStreamLineInfo(Map<Integer, List<VideoQuality>> lineQualities);

    void onUpdateCurStreamLine(Integer line, VideoQuality videoQuality);
}
