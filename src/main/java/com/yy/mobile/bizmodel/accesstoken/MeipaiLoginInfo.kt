package com.yy.mobile.bizmodel.accesstoken

import com.unionyy.mobile.spdt.annotation.SpdtActual
import com.unionyy.mobile.spdt.annotation.MeiPaiFlavor

@SpdtActual(flavor = MeiPaiFlavor::class)
internal class MeipaiLoginInfo : UnionLoginInfo() {

    private val appIdValue = "YOUR_OTHER_APP_ID"

    /**
     * Fixed id; unlike the Laotie variant this ignores isTestEnv.
     */
    override fun getAppId(): String = appIdValue

    private val sourceName = "yy"

    override fun getSourceName(): String = sourceName

    private val platformName = "meipai"

    override fun getPlatform(): String = platformName
}
