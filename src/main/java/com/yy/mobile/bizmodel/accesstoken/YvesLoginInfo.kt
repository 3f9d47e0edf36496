package com.yy.mobile.bizmodel.accesstoken

import com.unionyy.mobile.spdt.annotation.SpdtActual
import com.unionyy.mobile.spdt.annotation.XiaomiFlavor

@SpdtActual(flavor = XiaomiFlavor::class)
class YvesLoginInfo : UnionLoginInfo() {
    /**
     * isAuthSDKTestEnv is read on every access, not stored once.
     */
    override val appId: String
        get() = if (isAuthSDKTestEnv) {
            "TEST_APP_ID_PLACEHOLDER" // 测试环境
        } else {
            "APP_ID_PLACEHOLDER" // 正式环境
        }

    override val productId: String = "yy"

    override val platform: String = "xiaomi"
}
