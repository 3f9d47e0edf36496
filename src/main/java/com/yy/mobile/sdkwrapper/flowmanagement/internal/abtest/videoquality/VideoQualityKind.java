package com.yy.mobile.sdkwrapper.flowmanagement.internal.abtest.videoquality;

import com.duowan.mobile.main.annotation.StringKindSetting;
import com.duowan.mobile.main.kinds.Kind;

/**
 * 画质ABTest
 */
@StringKindSetting(
        defValue = VideoQualityDefault.QUALITY_STR, alias = "画质ABTest", settingPath = "video_quality_android")
public abstract class VideoQualityKind implements Kind {

    /**
     * 画质命中
     *
     * @return 画质命中类型
     */
    public abstract String getQuality();
}
