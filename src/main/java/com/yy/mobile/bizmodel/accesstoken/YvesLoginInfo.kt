package com.yy.mobile.bizmodel.accesstoken

import com.unionyy.mobile.spdt.annotation.SpdtActual
import com.unionyy.mobile.spdt.annotation.XiaoMiFlavor

@SpdtActual(flavor = XiaoMiFlavor::class)
internal class YvesLoginInfo : UnionLoginInfo() {
    /**
     * isTestEnv is read on every call, not stored once.
     */
    override fun getAppId(): String = if (isTestEnv) {
        "TEST_APP_ID_PLACEHOLDER" // 测试环境
    } else {
        "APP_ID_PLACEHOLDER" // 正式环境
    }

    override fun getSourceName(): String = "yy"

    override fun getPlatform(): String = "xiaomi"
}
