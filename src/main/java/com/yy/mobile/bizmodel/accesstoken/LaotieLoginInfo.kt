/*
 * Supplies the login identity for the Laotie flavor: source laotie, platform yy, and an app id
 * picked by the inherited test-environment flag.
 */
package com.yy.mobile.bizmodel.accesstoken

import com.unionyy.mobile.spdt.annotation.SpdtActual
import com.unionyy.mobile.spdt.annotation.LaotieFlavor

@SpdtActual(flavor = LaotieFlavor::class)
internal class LaotieLoginInfo : UnionLoginInfo() {

    override fun getAppId(): String = if (isTestEnv) "YOUR_TEST_APP_ID" else "YOUR_APP_ID"

    override fun getSourceName(): String = "laotie"

    override fun getPlatform(): String = "yy"

}
