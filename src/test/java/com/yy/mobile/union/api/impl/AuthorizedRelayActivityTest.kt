/*
 * Checks that AuthorizedRelayActivity finishes as soon as it is created and posts its
 * AuthorizedResult on the EventBus named by the busName extra. When the extra is absent, it posts
 * nothing. start builds the intent and takes the activity only through create.
 */
package com.yy.mobile.union.api.impl

import android.content.Intent
import org.robolectric.RuntimeEnvironment
import com.yy.mobile.EventBus
import com.yy.open.YYOpenSDK
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AuthorizedRelayActivityTest {

    private fun start(busName: String?): AuthorizedRelayActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), AuthorizedRelayActivity::class.java)
        // For null the extra is left out entirely rather than stored as a null value.
        busName?.let { intent.putExtra("busName", it) }
        return Robolectric.buildActivity(AuthorizedRelayActivity::class.java, intent).create().get()
    }

    @Test
    fun authorizesFinishesAndPostsTheResultOnTheNamedBus() {
        val results = mutableListOf<AuthorizedResult>()
        val sub = EventBus.getBus(0, "auth-test").observeEvent(AuthorizedResult::class.java, false, false)
            .subscribe { results += it }

        val activity = start("auth-test")

        assertTrue(activity.isFinishing)
        // Exactly one result is expected here: a failure with CANNOT_SIGN_IN and a null third
        // value.
        assertEquals(listOf(AuthorizedResult(false, YYOpenSDK.CANNOT_SIGN_IN, null)), results)
        sub.dispose()
    }

    @Test
    fun postsNothingWithoutBusName() {
        val results = mutableListOf<AuthorizedResult>()
        // the bus that a post with the missing name would go to
        val sub = EventBus.getBus(0, null).observeEvent(AuthorizedResult::class.java, false, false)
            .subscribe { results += it }

        val activity = start(null)

        assertTrue(activity.isFinishing)
        assertTrue(results.isEmpty())
        sub.dispose()
    }
}
