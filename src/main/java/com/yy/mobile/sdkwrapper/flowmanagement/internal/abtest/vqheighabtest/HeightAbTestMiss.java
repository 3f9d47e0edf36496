/*
 * Variant for value -1, which HeightAbTestKind declares as its setting's default, so it is the
 * default variant; it maps to SMOOTH.
 */
package com.yy.mobile.sdkwrapper.flowmanagement.internal.abtest.vqheighabtest;

import com.duowan.mobile.main.annotation.IntKindValue;
import com.yy.mobile.sdkwrapper.flowmanagement.base.entity.NetworkType;

/**
 * 无 abtest 4g 高清参数命中
 */
@IntKindValue(-1)
public class HeightAbTestMiss extends HeightAbTestKind {

    @Override
    public int getKindValue() {
        // Kept equal to the @IntKindValue(-1) annotation.
        return -1;
    }


    @Override
    public NetworkType getNetworkType() {
        return NetworkType.SMOOTH;
    }

    public String getName() {
        return "不命中";
    }

}
