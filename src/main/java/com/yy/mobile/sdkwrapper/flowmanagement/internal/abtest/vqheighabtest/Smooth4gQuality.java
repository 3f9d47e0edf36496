/*
 * Test group for setting value 1, whose default video quality is smooth rather than group 2's
 * high.
 */
package com.yy.mobile.sdkwrapper.flowmanagement.internal.abtest.vqheighabtest;

import com.duowan.mobile.main.annotation.IntKindValue;
import com.yy.mobile.sdkwrapper.flowmanagement.base.entity.VideoQuality;

@IntKindValue(1)
public class Smooth4gQuality extends BaseQualityKind{
    @Override
    public int getKindValue() {
        return 1;
    }

    public String getLabel() {
        return "4g流畅";
    }

    @Override
    public VideoQuality getVideoQuality() {
        // Same result as NoMatchQuality, so only the kind value and label tell the two apart.
        return VideoQuality.SMOOTH;
    }
}
