/*
 * Supplies a fixed login identity for the MeiPai flavor; unlike Laotie, its app id does not depend
 * on the test-environment flag.
 */
package com.yy.mobile.bizmodel.accesstoken

import com.unionyy.mobile.spdt.annotation.SpdtActual
import com.unionyy.mobile.spdt.annotation.MeiPaiFlavor

@SpdtActual(flavor = MeiPaiFlavor::class)
internal class MeipaiLoginInfo : UnionLoginInfo() {

    override fun getAppId(): String = "YOUR_OTHER_APP_ID"

    override fun getSourceName(): String = "yy"

    override fun getPlatform(): String = "meipai"
}
