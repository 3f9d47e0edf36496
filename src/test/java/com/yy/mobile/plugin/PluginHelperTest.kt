/*
 * Checks PluginHelper's Kotlin entry points against a PluginManager reset before each test.
 * Plug-in work that goes through the main looper only finishes at idle(). Where that matters, a
 * test asserts once before idling and once after.
 */
package com.yy.mobile.plugin

import android.app.Activity
import android.app.ProgressDialog
import android.os.Looper
import com.yy.android.small.plugin.Plugin
import com.yy.android.small.plugin.PluginManager
import com.yy.mobile.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PluginHelperTest {

    @Before
    fun setUp() {
        PluginManager.INSTANCE.reset()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun startAllCompletesOnceEveryPluginIsActive() {
        PluginManager.INSTANCE.setPlugin("s1", 1, Plugin.State.AVAILABLE)
        PluginManager.INSTANCE.setPlugin("s2", 1, Plugin.State.ACTIVE)
        var completed = 0
        // startAll takes id-to-name pairs and three lambdas. The last one rethrows what it
        // receives, so any error fails the test instead of being swallowed.
        PluginHelper.startAll(listOf("s1" to "A", "s2" to "B"), null, { completed++ }, {}, { throw it })
        assertEquals(0, completed) // s2 is active already, s1 is not yet
        idle()
        assertEquals(1, completed)
        assertTrue(PluginManager.INSTANCE.isPluginActive("s1"))
    }

    @Test
    fun pluginActionStatusIsTheRequestedPlugins() {
        // test() subscribes before the two posts, and assertValue expects exactly one value. So
        // the p2 event must be filtered out, and only p1's status, not ready, comes through.
        val status = PluginHelper.getPluginActionStatus("p1", "ACTION_P1", null).test()
        EventBus.getDefault().post(PluginStatusEvent("p2", true))
        EventBus.getDefault().post(PluginStatusEvent("p1", false))
        status.assertValue { it.pluginId == "p1" && !it.ready }
    }

    @Test
    fun gotoPluginCompletesOrFails() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        PluginManager.INSTANCE.setPlugin("g1", 1, Plugin.State.DOWNLOADED)
        val results = mutableListOf<String>()
        // g1 is DOWNLOADED and completes after idle, while g2 was never registered and reaches the
        // error lambda. Results are sorted so the check does not depend on which finishes first.
        PluginHelper.gotoPlugin("g1" to "A", activity, { results += "g1 done" }, {}, { results += "g1 error" })
        PluginHelper.gotoPlugin("g2" to "B", activity, { results += "g2 done" }, {}, { results += "g2 error" })
        idle()
        assertEquals(listOf("g1 done", "g2 error"), results.sorted())
    }

    @Test
    fun gotoPluginWithProgressShowsDialogWhileWaiting() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        PluginManager.INSTANCE.setPlugin("88", 1, Plugin.State.AVAILABLE)
        PluginManager.INSTANCE.setPlugin("90", 1, Plugin.State.DOWNLOADED)
        var finished = false
        // The call passes no plug-in ids. The test seeds 88 and 90 so that neither is active when
        // it starts.
        PluginHelper.gotoPluginWithProgress(activity) { finished = true }
        // The dialog is read before idle, while loading is still pending. After idle it is
        // dismissed and the callback has run.
        val dialog = ShadowDialog.getLatestDialog() as ProgressDialog
        assertTrue(dialog.isShowing)
        idle()
        assertTrue(finished)
        assertFalse(dialog.isShowing)
    }
}
