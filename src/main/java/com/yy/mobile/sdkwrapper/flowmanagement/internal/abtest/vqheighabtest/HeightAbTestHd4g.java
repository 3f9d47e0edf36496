/*
 * Variant of the 4G high-definition int setting for value 2, which maps to
 * NetworkType.HIGH_DEFINITION.
 */
package com.yy.mobile.sdkwrapper.flowmanagement.internal.abtest.vqheighabtest;

import com.duowan.mobile.main.annotation.IntKindValue;
import com.yy.mobile.sdkwrapper.flowmanagement.base.entity.NetworkType;

/**
 * 4g条件下，仍然高清
 */
@IntKindValue(2)
public class HeightAbTestHd4g extends HeightAbTestKind {

    @Override
    public int getKindValue() {
        // Must equal the @IntKindValue(2) annotation, since both state this variant's setting
        // value.
        return 2;
    }

    @Override
    public NetworkType getNetworkType() {
        return NetworkType.HIGH_DEFINITION;
    }

    public String getName() {
        return "4g高清";
    }

}
