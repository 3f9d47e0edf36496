/*
 * Implements Laotie2YYManageFollowAction, named by its fully qualified name in @ClassId. It opens
 * the personal centre by starting the Small action for a "START_PERSONAL_CENTER" intent through
 * PluginHelper.
 */
package com.yy.mobile.union.api.impl

import android.content.Intent
import com.yy.android.small.Small
import com.yy.mobile.laotie.api.Laotie2YYManageFollowAction
import com.yy.mobile.plugin.PluginHelper
import com.yy.mobile.util.log.LogUtil
import tv.athena.ipc.api.annotation.ClassId

/**
 * 老铁 SDK 管理我的关注页面的实现类
 *
 */
@ClassId("com.yy.mobile.laotie.api.Laotie2YYManageFollowAction")
class ManageFollowActionImpl : Laotie2YYManageFollowAction {

    override fun enterManageFollow() {
        // No activity is passed, so PluginHelper and Small.startAction both get null. The loaded
        // callback does nothing, and a failure is only logged as a warning; the log shows "null"
        // when the error or its message is null.
        PluginHelper.callIfLoadedElse(
            null,
            doAction = {
                LogUtil.info("UnionManageFollowActionImpl", "")
                Small.startAction(
                    Intent("START_PERSONAL_CENTER"),
                    null
                )
            },
            loadedCallback = {
            },
            errorCallback = {
                LogUtil.warn("UnionManageFollowActionImpl", "enterManageFollow: error = ${it?.localizedMessage}")
            }
        )
    }
}
