/*
 * Robolectric tests of the union actions. Each test registers the two plugins that
 * offerMainAndCore sets up, calls one or more actions, then reads the intents Small records as
 * started and the log lines ShadowLog captured. With ACTIVE plugins the intents are started during
 * the call. With AVAILABLE plugins they start only once the main looper runs. With no plugins
 * registered, no intent starts and each action logs an error.
 */
package com.yy.mobile.union.api.impl

import android.os.Looper
import com.yy.android.small.Small
import com.yy.android.small.plugin.Plugin
import com.yy.android.small.plugin.PluginManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class UnionActionsTest {

    @Before
    fun setUp() {
        // Clears the plugins set by an earlier test, because the last test depends on none being
        // registered.
        PluginManager.INSTANCE.reset()
    }

    private fun offerMainAndCore(state: Plugin.State) {
        PluginManager.INSTANCE.setPlugin("88", 1, state)
        PluginManager.INSTANCE.setPlugin("90", 1, state)
    }

    @Test
    fun joinChannelHandsTheHostTheChannelIntentOnceMainAndCoreAreActive() {
        // With AVAILABLE rather than ACTIVE, the join starts nothing during the call, so the empty
        // check below must pass before the looper runs.
        offerMainAndCore(Plugin.State.AVAILABLE)
        UnionChannelActionImpl.instance(11L, 22L).anchorUid(44L).templateId(33L).token("tk").recommend(2).thumb("http://t")
            .joinChannel(null)
        assertTrue(Small.getStartedActions().isEmpty())

        // Runs the tasks queued on the main looper, which is where the deferred join starts its
        // intent.
        shadowOf(Looper.getMainLooper()).idle()

        val intent = Small.getStartedActions().single()
        assertEquals("MAIN_ACTIVITY_ON_NEW_INTENT", intent.action)
        assertEquals(11L, intent.getLongExtra("channel_sid", 0))
        assertEquals(22L, intent.getLongExtra("channel_ssid", 0))
        assertEquals(44L, intent.getLongExtra("channel_anchor_uid", 0))
        // The template id goes in as the Long 33 and comes back as the string "33".
        assertEquals("33", intent.getStringExtra("channel_templateId"))
        assertEquals("tk", intent.getStringExtra("token"))
        assertEquals(2, intent.getIntExtra("recommed", 0))
        assertEquals("http://t", intent.getStringExtra("channel_screenshot_url"))
    }

    @Test
    fun h5SettingAndFollowHandTheirIntentsToTheHost() {
        offerMainAndCore(Plugin.State.ACTIVE)
        UnionH5ActionImpl().openH5("https://h5")
        PersonalSettingActionImpl().enterPersonalSetting()
        ManageFollowActionImpl().enterManageFollow()

        // Destructuring takes the first three started intents in call order, so the three calls
        // above must start theirs synchronously and in this order; fewer than three throws.
        val (h5, setting, follow) = Small.getStartedActions()
        assertEquals("START_H5_ACTIVITY", h5.action)
        assertEquals("https://h5", h5.getStringExtra("target_h5_url"))
        assertEquals("ACTION_KEY_NAVIGATION", setting.action)
        assertEquals("/PersonalCenter/Setting", setting.getStringExtra("TO_URL"))
        assertEquals("START_PERSONAL_CENTER", follow.action)
    }

    @Test
    fun actionsLogTheErrorWhenAPluginCannotBeActivated() {
        // Nothing offered: the main and core plugins cannot be downloaded.
        UnionH5ActionImpl().openH5("https://h5")
        PersonalSettingActionImpl().enterPersonalSetting()
        ManageFollowActionImpl().enterManageFollow()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(Small.getStartedActions().isEmpty())
        // The H5 failure is logged under the PluginHelper tag, while the other two are logged
        // under their own class tags.
        assertTrue(ShadowLog.getLogsForTag("PluginHelper").any { it.msg.startsWith("callIfLoaded: plugins not active") })
        assertTrue(ShadowLog.getLogsForTag("UnionPersonalSettingActionImpl").any { it.msg.startsWith("enterPersonalSetting: error") })
        assertTrue(ShadowLog.getLogsForTag("UnionManageFollowActionImpl").any { it.msg.startsWith("enterManageFollow: error") })
    }
}
