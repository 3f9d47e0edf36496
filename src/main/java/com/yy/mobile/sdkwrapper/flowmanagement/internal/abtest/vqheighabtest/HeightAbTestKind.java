package com.yy.mobile.sdkwrapper.flowmanagement.internal.abtest.vqheighabtest;

import com.duowan.mobile.main.annotation.IntKindSetting;
import com.duowan.mobile.main.kinds.Kind;
import com.yy.mobile.sdkwrapper.flowmanagement.base.entity.NetworkType;

/**
 * 高清ABTest
 */
@IntKindSetting(
        defValue = -1, alias = "手y7.17 4g默认高清AbTest", settingPath = "yy_android_717_4G_HD")
public abstract class HeightAbTestKind implements Kind {

    /**
     * 获取高清 AbTest 的值
     *
     * @return 高清 AbTest 的值
     */
    public abstract int getKindValue();

    /**
     * 画质命中
     *
     * @return 画质命中类型
     */
    public abstract NetworkType getNetworkType();
}
