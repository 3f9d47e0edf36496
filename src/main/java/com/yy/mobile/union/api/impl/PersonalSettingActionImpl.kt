/*
 * Implements Laotie2YYPersonalSettingAction, named in @ClassId, by asking Small to navigate to the
 * "/PersonalCenter/Setting" route from inside the action that PluginHelper runs.
 */
package com.yy.mobile.union.api.impl

import android.content.Intent
import com.yy.android.small.Small
import com.yy.mobile.laotie.api.Laotie2YYPersonalSettingAction
import com.yy.mobile.plugin.PluginHelper
import com.yy.mobile.util.log.LogUtil
import tv.athena.ipc.api.annotation.ClassId

/**
 * 老铁 SDK 进入APP个人设置页面的实现类
 *
 */
@ClassId("com.yy.mobile.laotie.api.Laotie2YYPersonalSettingAction")
class PersonalSettingActionImpl : Laotie2YYPersonalSettingAction {

    override fun enterPersonalSetting() {
        // The intent uses the "ACTION_KEY_NAVIGATION" action and puts the target path in the
        // "TO_URL" extra. No activity is given. The loaded callback only logs that loading is in
        // progress, and the error callback logs the string form of the throwable's stackTrace
        // array rather than its message.
        PluginHelper.callIfLoadedElse(
            null,
            doAction = {
                LogUtil.info("UnionPersonalSettingActionImpl", "enterPersonalSetting")
                Small.startAction(
                    Intent("ACTION_KEY_NAVIGATION")
                        .putExtra("TO_URL", "/PersonalCenter/Setting")
                        .putExtra("ACTION_KEY_NAVIGATION", "never_use_this_key"),
                    null
                )
            },
            loadedCallback = {
                LogUtil.info("UnionPersonalSettingActionImpl", "enterPersonalSetting: is loading")
            },
            errorCallback = {
                LogUtil.warn("UnionPersonalSettingActionImpl", "enterPersonalSetting: error = ${it?.stackTrace}")
            }
        )
    }
}
