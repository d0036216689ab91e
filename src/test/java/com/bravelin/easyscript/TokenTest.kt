/*
 * Tests token expiry against the server, whose tokenLifetimeMillis and refreshLifetimeMillis set
 * how long the access and refresh tokens last. An expired access token is refreshed and the
 * requests go through. A refused refresh logs out to the login screen with a single toast. The
 * environment screen stores its choice and restarts the app.
 */
package com.bravelin.easyscript

import android.content.Context
import android.content.Intent
import android.os.Process
import app.config.UserSession
import com.bravelin.easyscript.api.UserApiRepository
import com.bravelin.easyscript.biz.EnvironmentActivity
import com.bravelin.easyscript.biz.home.MainActivity
import com.bravelin.easyscript.biz.login.LoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowProcess
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TokenTest : AppTest() {

    @After
    fun restoreRefreshLifetime() {
        // 30 × 24 × 3,600,000 = 2,592,000,000 ms, which is past Int's 2,147,483,647, so the L
        // keeps the product a Long. This resets the 30-day refresh lifetime after each test, since
        // the refusal test sets it to 0.
        server.refreshLifetimeMillis = 30 * 24 * 3600_000L
    }

    @Test
    fun expiredTokenIsRefreshedAndTheRequestsRetried() {
        val account = loginNewUser()
        val expired = UserSession.getUserToken()
        server.tokenLifetimeMillis = 1500
        // Sleeping 100 ms past the 1500 ms lifetime means the stored token has expired when the
        // main screen's requests go out.
        Thread.sleep(1600)
        launch(MainActivity::class.java)
        waitFor { UserSession.userInfo != null && UserSession.userResourceInfo != null }
        assertNotEquals(expired, UserSession.getUserToken())
        assertEquals(account, UserSession.userInfo!!.phone)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun refusedRefreshLogsOutToLoginAndToastsOnce() {
        loginNewUser()
        launch(EnvironmentActivity::class.java)
        server.tokenLifetimeMillis = 0
        server.refreshLifetimeMillis = 0
        // With both lifetimes at 0, 10 ms is enough for both the access token and the refresh
        // token to run out.
        Thread.sleep(10)
        await { UserApiRepository().getUserInfo(null) }
        assertFalse(UserSession.isLoggedIn())
        waitFor { true }
        val shown = ShadowToast.shownToastCount()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, intent.component!!.className)
        val login = Robolectric.buildActivity(LoginActivity::class.java, intent).setup()
        waitFor { true }
        // Starting LoginActivity with that intent shows exactly one new toast, the login-expired
        // hint, and the pause and resume below must not show it again.
        assertEquals(shown + 1, ShadowToast.shownToastCount())
        assertEquals(app.getString(R.string.login_expired_default_hint), lastToast())
        login.pause().resume()
        waitFor { true }
        assertEquals(shown + 1, ShadowToast.shownToastCount())
    }

    @Test
    fun environmentSwitchStoresAppEnvAndEndsTheProcess() {
        val env = launch(EnvironmentActivity::class.java).get()
        assertTrue(env.binding.mBaseUrlTv.text.contains(server.baseUrl()))
        val prefs = app.getSharedPreferences("EASY_SCRIPT_COMMON", Context.MODE_PRIVATE)
        env.binding.mTestEnvRb.performClick()
        // Each read uses a default other than the expected value, so only a value actually stored
        // passes.
        assertEquals(1, prefs.getInt("APP_ENV", 0))
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
        val relaunch = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, relaunch.component!!.className)
        assertTrue(relaunch.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        env.binding.mProductEnvRb.performClick()
        assertEquals(0, prefs.getInt("APP_ENV", 1))
    }
}
