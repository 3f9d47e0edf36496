package com.yy.mobile.sdkwrapper.flowmanagement.internal.abtest.vqheighabtest;

import com.duowan.mobile.main.annotation.IntKindSetting;
import com.duowan.mobile.main.kinds.Kind;
import com.yy.mobile.sdkwrapper.flowmanagement.base.entity.VideoQuality;

/**
 * Default -1 must match NoMatchQuality's value, so users outside the test fall back to SMOOTH;
 * each subclass needs a distinct value.
 */
@IntKindSetting(defValue = -1, alias = "手y7.17 4g默认高清AbTest", settingPath = "yy_android_717_4G_HD")
public abstract class BaseQualityKind implements Kind {

    /** Value matching the subclass's {@code @IntKindValue}. */
    public abstract int getKindValue();
    /** Default video quality chosen for this test group. */
    public abstract VideoQuality getVideoQuality();
}
