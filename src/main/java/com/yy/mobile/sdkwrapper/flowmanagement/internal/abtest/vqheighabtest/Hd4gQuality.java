/*
 * Test group for setting value 2, whose default video quality is high rather than smooth.
 */
package com.yy.mobile.sdkwrapper.flowmanagement.internal.abtest.vqheighabtest;

import com.duowan.mobile.main.annotation.IntKindValue;
import com.yy.mobile.sdkwrapper.flowmanagement.base.entity.VideoQuality;

@IntKindValue(2)
public class Hd4gQuality extends  BaseQualityKind{
    @Override
    public int getKindValue() {
        return 2;
    }

    /**
     * The label is not declared on BaseQualityKind, so callers need this concrete type to read it.
     */
    public String getLabel() {
        return "4g高清";
    }

    @Override
    public VideoQuality getVideoQuality() {
        return VideoQuality.HIGH;
    }
}
