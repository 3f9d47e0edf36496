/*
 * Group for setting value -1, which equals the defValue in BaseQualityKind's setting annotation.
 */
package com.yy.mobile.sdkwrapper.flowmanagement.internal.abtest.vqheighabtest;

import com.duowan.mobile.main.annotation.IntKindValue;
import com.yy.mobile.sdkwrapper.flowmanagement.base.entity.VideoQuality;

@IntKindValue(-1)
public class NoMatchQuality extends BaseQualityKind {

    @Override
    public int getKindValue() {
        return -1;
    }

    public String getLabel() {
        return "不命中";
    }

    @Override
    public VideoQuality getVideoQuality() {
        // Returns smooth, like Smooth4gQuality, so this group and group 1 get the same default
        // quality.
        return VideoQuality.SMOOTH;
    }
}
