/*
 * Checks where the launcher leads: a fresh install shows the policy screen over the main activity,
 * and agreeing stores the flag and moves on to login. A stored login goes straight to the
 * dashboard.
 */
package com.bravelin.easyscript

import android.content.Context
import android.text.Spanned
import app.config.AppConfig
import com.bravelin.easyscript.base.util.LinkClickableSpan
import com.bravelin.easyscript.biz.home.MainActivity
import com.bravelin.easyscript.biz.home.PolicyActivity
import com.bravelin.easyscript.biz.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest : AppTest() {

    @Test
    fun freshInstallShowsThePolicyThenLogin() {
        val main = launchMain()
        val policy = follow<PolicyActivity>()
        assertFalse(main.isFinishing)
        val text = policy.binding.mTv1.text as Spanned
        // Clicks the link span with that exact text; the activity it starts must carry the
        // configured privacy policy URL as its url extra.
        text.getSpans(0, text.length, LinkClickableSpan::class.java).first { it.text == "《隐私政策》" }.onClick(policy.binding.mTv1)
        assertEquals(AppConfig.privacyPolicyUrl.value, shadowOf(app).nextStartedActivity.getStringExtra("url"))
        click(policy.binding.mOKBtn)
        // The false default means the check passes only if agreeing wrote the flag.
        assertTrue(app.getSharedPreferences("EASY_SCRIPT_COMMON", Context.MODE_PRIVATE).getBoolean("PolicyAgreed", false))
        follow<LoginActivity>()
    }

    @Test
    fun storedTokenLandsOnTheDashboard() {
        loginNewUser()
        val main = launch(MainActivity::class.java).get()
        // No activity is started on top, so neither the policy screen nor the login screen
        // appears.
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals(2, main.pagerAdapter.itemCount)
        assertEquals(0, main.binding.mMainViewPager.currentItem)
        waitFor { texts(main.dashboardFragment.binding.mListRv).isNotEmpty() }
    }
}
