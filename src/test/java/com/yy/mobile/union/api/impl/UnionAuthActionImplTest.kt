/*
 * Robolectric tests of UnionAuthActionImpl against the SouthPole sign-in SDK. They cover the
 * configuration present before any test calls init, the login mode read from the stored
 * preferences, and how the login, state and logout calls pass through.
 */
package com.yy.mobile.union.api.impl

import android.content.Context
import com.unionyy.mobile.magnet.core.init.CrossProcessMode
import com.unionyy.mobile.magnet.core.login.LoginListener
import com.unionyy.mobile.magnet.southpole.SouthPole
import com.yy.mobile.laotie.api.AuthCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UnionAuthActionImplTest {

    /**
     * Every partner callback lands here as one string, so a single list comparison checks which
     * callback ran, how often and with what value.
     */
    private val answers = mutableListOf<String>()
    private val laotie = object : AuthCallback {
        override fun onSuccess(yyUid: Long, ticket: String, isNewUser: Boolean) { answers += "ok $yyUid" }
        override fun onFail(reason: String?) { answers += "fail $reason" }
    }

    @Test
    fun initFromTheStartUsesTheConfiguredFlavoursLoginInfo() {
        val config = SouthPole.instance.config // set by the Application's onCreate
        assertEquals(RuntimeEnvironment.getApplication(), config.application)
        assertEquals(CrossProcessMode.NONE, config.crossProcessMode)
        assertEquals("YOUR_APP_ID", config.union.appId) // LaotieLoginInfo outside the test environment
        assertEquals("laotie", config.union.authInfo.source)
        assertEquals("yy", config.union.authInfo.platform)
    }

    @Test
    fun storedLoginModeTwoSelectsSouth() {
        val app = RuntimeEnvironment.getApplication()
        // This file name is the one the default shared preferences use, and commit() writes
        // synchronously, so the init below already reads the stored 2.
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putInt("magnetLoginMode", 2).commit()
        UnionAuthActionImpl.init(app)
        assertEquals(CrossProcessMode.South, SouthPole.instance.config.crossProcessMode)
    }

    @Test
    fun loginCallsReachTheSignInServiceAndThePartnerHearsItsAnswer() {
        val events = mutableListOf<String>()
        // onLoginFail keeps its empty default, so the failed login adds nothing here and only the
        // logout is recorded.
        SouthPole.instance.addLoginListener(object : LoginListener {
            override fun onLogout() { events += "logout" }
        })
        UnionAuthActionImpl.login("code", laotie)

        assertEquals(listOf("fail ${SouthPole.CANNOT_SIGN_IN}"), answers)
        // The failed login leaves no user behind: not signed in, no ticket and no uid.
        assertFalse(UnionAuthActionImpl.isYYLogined())
        assertNull(UnionAuthActionImpl.getTicket())
        assertNull(UnionAuthActionImpl.getCurrentYYId())
        UnionAuthActionImpl.logout()
        assertEquals(listOf("logout"), events)
    }
}
