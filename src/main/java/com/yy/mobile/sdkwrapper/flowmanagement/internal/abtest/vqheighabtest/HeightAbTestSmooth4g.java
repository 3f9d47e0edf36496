/*
 * Variant for setting value 1, which maps to NetworkType.SMOOTH, the same network type as the -1
 * variant.
 */
package com.yy.mobile.sdkwrapper.flowmanagement.internal.abtest.vqheighabtest;

import com.duowan.mobile.main.annotation.IntKindValue;
import com.yy.mobile.sdkwrapper.flowmanagement.base.entity.NetworkType;

/**
 * 4g 流畅
 */
@IntKindValue(1)
public class HeightAbTestSmooth4g extends HeightAbTestKind {

    @Override
    public int getKindValue() {
        // Must equal the @IntKindValue(1) annotation.
        return 1;
    }

    @Override
    public NetworkType getNetworkType() {
        return NetworkType.SMOOTH;
    }

    public String getName() {
        return "4g流畅";
    }
}
