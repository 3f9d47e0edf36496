/*
 * Implements Laotie2YYH5Action by starting Small's "START_H5_ACTIVITY" action with the given URL
 * in the "target_h5_url" extra.
 */
package com.yy.mobile.union.api.impl

import android.content.Intent
import com.yy.android.small.Small
import com.yy.mobile.laotie.api.Laotie2YYH5Action
import com.yy.mobile.plugin.PluginHelper
import com.yy.mobile.util.log.LogUtil
import tv.athena.ipc.api.annotation.ClassId

/**
 * 老铁 SDK 进入H5页面的实现类
 *
 */
@ClassId("com.yy.mobile.laotie.api.Laotie2YYH5Action")
class UnionH5ActionImpl : Laotie2YYH5Action {

    override fun openH5(url: String) {
        // The URL is logged and then passed on unchanged, and no activity is supplied to
        // PluginHelper or Small.
        PluginHelper.callIfLoaded(null) {
            LogUtil.info("UnionH5ActionImpl", "openH5: url = $url")
            Small.startAction(
                Intent("START_H5_ACTIVITY")
                    .putExtra("target_h5_url", url),
                null
            )
        }
    }
}
