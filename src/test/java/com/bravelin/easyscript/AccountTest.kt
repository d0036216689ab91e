/*
 * Drives the account tab of MainActivity against the StubServer. Each test logs a fresh user in
 * through AppTest, opens the tab by tapping its bottom item, then checks the page's texts,
 * dialogs, started intents and stored preferences. Theme and language choices go through a bottom
 * sheet whose rows are found by their text, and each choice ends in a relaunch that follow()
 * rebuilds from the intent the app started. The update test changes server.versionCode and
 * server.forceUpdate between launches, so the order of its steps matters. restoreGlobals puts the
 * shared objects back after every test.
 */
package com.bravelin.easyscript

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.config.UserSession
import com.bravelin.easyscript.api.UserApiRepository
import com.bravelin.easyscript.base.service.ApiFactory
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.bravelin.easyscript.base.util.LanguageUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.bravelin.easyscript.base.util.ThemeManager
import com.bravelin.easyscript.biz.WebViewActivity
import com.bravelin.easyscript.biz.home.MainActivity
import com.bravelin.easyscript.biz.login.LoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowProcess

/** Issue 10: the account tab of MainActivity against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp")
class AccountTest : AppTest() {

    /**
     * Runs after each test because ThemeManager, LanguageUtil and the server live in objects that
     * outlive one test's application, so a theme or language chosen here would otherwise carry
     * into the next test.
     */
    @After
    fun restoreGlobals() {
        ThemeManager.themeMode = 2
        LanguageUtil.language = "zh"
        server.versionCode = 2
    }


    /**
     * Builds a fully set-up MainActivity and taps the account item; the tab counts as open once
     * the view pager reports page 1. Each call builds a new activity, so calling it again in one
     * test sends the page's start-up requests again.
     */
    private fun accountTab(): MainActivity {
        val main = launch(MainActivity::class.java).get()
        click(main.binding.mAccountLayout)
        waitFor { main.binding.mMainViewPager.currentItem == 1 }
        return main
    }

    /**
     * Taps the row with the given text in the most recently shown BottomSheetDialog; last{} and
     * first{} throw NoSuchElementException when there is no such sheet or no matching row.
     */
    private fun chooseInSheet(text: String) {
        val sheet = ShadowDialog.getShownDialogs().last { it is BottomSheetDialog }
        // Idles the main looper once, so the sheet's list is laid out and its rows exist as
        // children.
        waitFor { true }
        val list = sheet.findViewById<RecyclerView>(R.id.mTypeList)
        // Only rows attached to the RecyclerView are searched, so the wanted choice must be among
        // the laid-out ones; a substring match lets a row with extra text around the name still
        // match.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).any { t -> text in t } }
        click(row)
    }

    @Test
    fun accountShowsServerInfoAndSignsOut() {
        val account = loginNewUser()
        val main = accountTab()
        val page = main.accountFragment.binding
        // Waits for the account name to show and for OkHttp to have no running call, so all of the
        // page's first requests have answered before the plan and version lines are read.
        waitFor { page.mAccountTv1.text == account && ApiFactory.okHttpClient.dispatcher.runningCallsCount() == 0 }
        // The plan line of a newly logged-in user is expected to read free_plan.
        assertEquals(app.getString(R.string.free_plan), page.mVipTypeTv.text)
        // no subscription either: its update leaves the renewal line hidden
        await { UserApiRepository().getVipSubscriptions(null) }
        // Idles once, so whatever the subscriptions call posted to the main thread has run before
        // the visibilities are read.
        waitFor { true }
        assertEquals(View.GONE, page.mVipDescTv.visibility)
        assertEquals(View.VISIBLE, page.mUpgradeBtn.visibility)
        // The version line must match the versionName that the package manager reports for the app
        // itself.
        assertEquals(app.packageManager.getPackageInfo(app.packageName, 0).versionName, page.mVersionTv.text)

        // FAQ must start WebViewActivity with a url extra ending in FAQ.html; nextStartedActivity
        // consumes the intent it returns, so later reads see only newer starts.
        click(page.mFaqLayout)
        val web = shadowOf(app).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        assertTrue(web.getStringExtra("url")!!.endsWith("FAQ.html"))

        // Sign-out asks in a MaterialDialog first; only its positive button ends the session and
        // starts LoginActivity.
        click(page.mSignOutLayout)
        val confirm = ShadowDialog.getLatestDialog() as MaterialDialog
        click(confirm.getActionButton(WhichButton.POSITIVE))
        waitFor { true }
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // The session itself must be cleared, not only the screen changed.
        assertEquals(false, UserSession.isLoggedIn())
    }

    @Test
    fun themeChoiceIsStoredAndApplied() {
        loginNewUser()
        val page = accountTab().accountFragment.binding
        click(page.mThemeLayout)
        chooseInSheet(app.getString(R.string.dark_theme))
        // The dark choice must be stored as 1 under THEME_MODE in EASY_SCRIPT_COMMON; the -1
        // default makes a missing key fail the check rather than match.
        assertEquals(1, app.getSharedPreferences("EASY_SCRIPT_COMMON", Context.MODE_PRIVATE).getInt("THEME_MODE", -1))
        // Applying the theme kills the app process, which ShadowProcess records without ending the
        // JVM; follow() then rebuilds MainActivity from the intent the app started.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()))
        val relaunched = follow<MainActivity>()
        // The relaunched window's status bar must use gray_23, and the theme row must name the
        // dark theme.
        assertEquals(ContextCompat.getColor(app, R.color.gray_23), relaunched.window.statusBarColor)
        assertEquals(app.getString(R.string.dark_theme), relaunched.accountFragment.binding.mThemeTv.text)
    }

    @Test
    fun languageChoiceIsStoredAndApplied() {
        loginNewUser()
        val page = accountTab().accountFragment.binding
        click(page.mLanguageLayout)
        chooseInSheet("English")
        // The language is stored as the code "en" under SP_LANGUAGE, next to the theme in the same
        // preferences file.
        assertEquals("en", app.getSharedPreferences("EASY_SCRIPT_COMMON", Context.MODE_PRIVATE).getString("SP_LANGUAGE", null))
        val relaunched = follow<MainActivity>()
        // The relaunched activity's configuration carries the English locale, so the tab label
        // comes out of the English resources.
        assertEquals("en", relaunched.resources.configuration.locales[0].language)
        assertEquals("🇺🇸 English", relaunched.accountFragment.binding.mLanguageTv.text)
        assertEquals("Account", relaunched.binding.mAccountTv.text)

        // back to 简体中文: the string resources follow
        click(relaunched.binding.mAccountLayout)
        // The relaunched activity is a new one, so the account item is tapped again before its
        // language row.
        click(relaunched.accountFragment.binding.mLanguageLayout)
        chooseInSheet("简体中文")
        val chinese = follow<MainActivity>()
        assertEquals("我的", chinese.binding.mAccountTv.text)
        // single() also checks that the sign-out row shows exactly one visible text.
        assertEquals("退出登录", texts(chinese.accountFragment.binding.mSignOutLayout).single())
    }

    @Test
    fun updatePromptFollowsServerVersion() {
        loginNewUser()
        // EASY_SCRIPT_USER is where the prompt's negative button stores the ignored version code.
        val prefs = app.getSharedPreferences("EASY_SCRIPT_USER", Context.MODE_PRIVATE)
        // With the server reporting version 1, tapping the version row is expected to toast only,
        // with no dialog shown.
        server.versionCode = 1
        var page = accountTab().accountFragment.binding
        // The tap is answered from the update check's response, so the test waits until
        // UserSession holds it.
        waitFor { UserSession.checkAppUpdateResponse != null }
        click(page.mVersionLayout)
        assertEquals("已是最新版本", lastToast())
        assertEquals(null, ShadowDialog.getLatestDialog())

        server.versionCode = 2
        page = accountTab().accountFragment.binding
        // With the server at 2, opening the tab again shows the update prompt without any tap,
        // titled with the new version name 1.2.
        waitFor { ShadowDialog.getLatestDialog() != null }
        val prompt = ShadowDialog.getLatestDialog() as MaterialDialog
        assertEquals("发现新版本:1.2", texts(prompt.view).first())
        // Ignoring stores versionCode 2 as LatestUpdateIgnoreVersionCode and starts no activity.
        click(prompt.getActionButton(WhichButton.NEGATIVE))
        assertEquals(2, prefs.getInt("LatestUpdateIgnoreVersionCode", 0))
        assertEquals(null, shadowOf(app).nextStartedActivity)
        // The red dot on the version row still marks the ignored update.
        waitFor { page.mVersionRedDot.visibility == View.VISIBLE }
        click(page.mVersionLayout)
        // Tapping the row asks again despite the ignore, and confirming opens the app's package on
        // the server with ACTION_VIEW.
        click((ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE))
        val download = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, download.action)
        // The download URL is the server's base URL plus the package path, so it follows whatever
        // port the server took.
        assertEquals(server.baseUrl() + "pkg/mobile/app.apk", download.dataString)

        // the ignored version does not prompt again at start
        val shown = ShadowDialog.getShownDialogs().size
        // The number of dialogs shown so far is the baseline: opening the tab once more must add
        // none for the ignored version.
        accountTab()
        // both MainActivity and the account page ask; give the second answer time to arrive
        val settled = System.currentTimeMillis() + 1500
        waitFor { System.currentTimeMillis() > settled }
        assertEquals(shown, ShadowDialog.getShownDialogs().size)

        // a forced update asks on the account page with no way to cancel it
        server.forceUpdate = true
        // forceUpdate changes the server's next answer; the new prompt must come on top of the
        // baseline count.
        accountTab()
        waitFor { ShadowDialog.getShownDialogs().size > shown }
        val forced = ShadowDialog.getLatestDialog() as MaterialDialog
        // The forced prompt must not be cancelable, and its first text is expected to read "New
        // version found".
        assertFalse(shadowOf(forced).isCancelable)
        assertEquals("New version found", texts(forced.view).first())
    }
}
