package com.yy.mobile.sdkwrapper.flowmanagement.base.entity;

import android.support.annotation.Nullable;

import com.yy.yylivekit.model.VideoGearInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A video quality (gear) the audience can choose. Qualities are equal when their gear values are.
 * The constants are placeholders: they stand for a gear before the live offers it, and are swapped
 * for the live's own entry (with its name and code rate) once it does.
 */
public class VideoQuality {
    public static final VideoQuality SMOOTH = new VideoQuality(1, "流畅");
    public static final VideoQuality STANDARD = new VideoQuality(2, "标清");
    public static final VideoQuality HIGH = new VideoQuality(3, "高清");
    public static final VideoQuality SUPER = new VideoQuality(4, "超清");
    public static final VideoQuality BLUE_RAY = new VideoQuality(5, "蓝光");

    private final int qualityValue;
    private final String name;
    @Nullable
    private final VideoGearInfo gearInfo;

    private VideoQuality(int qualityValue, String name) {
        this.qualityValue = qualityValue;
        this.name = name;
        this.gearInfo = null;
    }

    private VideoQuality(VideoGearInfo gearInfo) {
        this.qualityValue = gearInfo.gear;
        this.name = gearInfo.name;
        this.gearInfo = gearInfo;
    }

    /** The gear value the player is set to. */
    public int getQualityValue() {
        return qualityValue;
    }

    /** Higher is clearer. */
    public int getLevel() {
        return qualityValue;
    }

    public String getName() {
        return name;
    }

    public boolean isPlaceholder() {
        return gearInfo == null;
    }

    public VideoGearInfo toGearInfo() {
        return gearInfo != null ? gearInfo : new VideoGearInfo(qualityValue, name, 0);
    }

    @Nullable
    public static VideoQuality fromGearInfo(@Nullable VideoGearInfo gearInfo) {
        return gearInfo == null ? null : new VideoQuality(gearInfo);
    }

    public static List<VideoQuality> fromGearInfos(@Nullable List<VideoGearInfo> gearInfos) {
        List<VideoQuality> qualities = new ArrayList<>();
        if (gearInfos != null) {
            for (VideoGearInfo gearInfo : gearInfos) {
                if (gearInfo != null) {
                    qualities.add(new VideoQuality(gearInfo));
                }
            }
        }
        return qualities;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof VideoQuality && ((VideoQuality) o).qualityValue == qualityValue;
    }

    @Override
    public int hashCode() {
        return qualityValue;
    }

    @Override
    public String toString() {
        return "VideoQuality{" + qualityValue + ":" + name + (isPlaceholder() ? ", placeholder" : "") + '}';
    }
}
