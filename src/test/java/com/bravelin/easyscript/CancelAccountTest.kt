/*
 * Covers deleting the account from the account tab. One test walks CancelAccountActivity through
 * its pages of reasons, suggestion and confirmation, then checks the body the server received and
 * the ended session. The other checks that an Alipay subscription makes the cancel button send the
 * user to Alipay instead of starting the deletion. The helper offline clears ConnectivityManager's
 * active network for the length of a block, so the first attempt of each flow runs with no network
 * and the retry with the saved one.
 */
package com.bravelin.easyscript

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.ConnectivityManager
import android.net.Uri
import app.config.UserSession
import com.bravelin.easyscript.api.UserApiRepository
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.bravelin.easyscript.biz.home.MainActivity
import com.bravelin.easyscript.biz.login.CancelAccountActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Issue 11: cancelling the account from the account tab, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp")
class CancelAccountTest : AppTest() {


    /**
     * Also waits until the server has recorded a vip/subscriptions request, so the subscription
     * state the cancel button acts on has been asked for.
     */
    private fun accountTab(): MainActivity {
        val main = launch(MainActivity::class.java).get()
        click(main.binding.mAccountLayout)
        waitFor { main.binding.mMainViewPager.currentItem == 1 && server.lastRequest("vip/subscriptions") != null }
        return main
    }

    /** Runs [block] with no active network, then gives the network back. */
    private fun <T> offline(block: () -> T): T {
        // The current network info is saved, cleared through the shadow, then put back by also{}
        // after block returns, while block's result is handed back.
        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = manager.activeNetworkInfo
        shadowOf(manager).setActiveNetworkInfo(null)
        return block().also { shadowOf(manager).setActiveNetworkInfo(network) }
    }

    @Test
    fun cancelAccountThroughThreeSteps() {
        val account = loginNewUser()
        click(accountTab().accountFragment.binding.mCancelAccountTv)
        val cancel = follow<CancelAccountActivity>()
        val b = cancel.binding
        // Reasons 0 and 2 are ticked and the other-reason field is filled; the black button moves
        // on to the next page.
        click(b.mChoiceLayout0)
        click(b.mChoiceLayout2)
        b.mChoiceEditText4.setText("too slow")
        click(b.mBlackBtn)
        // The title shows which page is open; back returns to the reasons page, and the later
        // request body shows that the choices made there are kept.
        assertEquals(app.getString(R.string.hey_it_s_cecily), b.mTitleTv.text)
        click(b.mBackBtn)
        assertEquals(app.getString(R.string.why_are_you_canceling), b.mTitleTv.text)
        click(b.mBlackBtn)
        b.mSuggestionEditText.setText("cheaper plans")
        click(b.mBlackBtn)
        // The suggestion page leads to the confirmation page.
        assertEquals(app.getString(R.string.are_you_sure), b.mTitleTv.text)

        // offline the first try fails and the page stays; the second try sends the "other" text once
        offline {
            // The red button confirms; without a network the attempt ends with the loading dialog
            // cleared and a cancel_failed toast.
            click(b.mRedBtn)
            waitFor { cancel.loadingDialog == null }
            assertEquals(app.getString(R.string.cancel_failed), lastToast())
        }
        // With the network back, the same press succeeds and the activity finishes.
        click(b.mRedBtn)
        waitFor { cancel.isFinishing }

        // lastBody is the JSON last sent to user_account; its delete_reason holds the two ticked
        // reasons as their strings, then the typed text.
        val body = server.lastBody("user_account")!!.asJsonObject
        assertEquals(listOf(app.getString(R.string.not_satisfied_with_the_outputs), app.getString(R.string.over_my_budget), "too slow"),
            body.getAsJsonArray("delete_reason").map { it.asString })
        assertEquals("cheaper plans", body.get("suggestion").asString)
        // The server no longer knows the account, and the local session is cleared.
        assertNull(server.account(account))
        assertFalse(UserSession.isLoggedIn())
    }

    @Test
    fun alipaySubscriptionIsCancelledInAlipayFirst() {
        val account = loginNewUser()
        // addSubscription returns the subscription id used later to end it through the repository.
        val sid = server.addSubscription(account, "monthly", "alipay")
        val main = accountTab()
        // The tab's refresh must have stored the subscription before the cancel button is tapped.
        waitFor { UserSession.vipSubscription != null }
        val alipay = Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startapp?appId=20000008"))
        // Registers an activity for the alipays intent on the shadow package manager, so the app
        // finds something that can open it.
        shadowOf(app.packageManager).addResolveInfoForIntent(alipay, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.eg.android.AlipayGphone"; name = "Alipay" }
        })

        /** Confirms the Alipay dialog; returns the dialog shown after the subscriptions' refresh, if any. */
        fun confirmInAlipay(): MaterialDialog {
            // With an Alipay subscription, the cancel button asks in a dialog that mentions Alipay
            // instead of opening the deletion page.
            click(main.accountFragment.binding.mCancelAccountTv)
            val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
            assertTrue(texts(dialog.view).any { "支付宝" in it })
            click(dialog.getActionButton(WhichButton.POSITIVE))
            // Waits for the refresh after confirming to end, shown by the loading dialog being
            // cleared.
            waitFor { main.loadingDialog == null }
            return ShadowDialog.getLatestDialog() as MaterialDialog
        }
        confirmInAlipay()
        // The first confirmation opens the alipays link, and the account stays on the server.
        assertEquals("alipays", shadowOf(app).nextStartedActivity.data!!.scheme)
        assertTrue(server.account(account) != null)

        // offline the refresh fails, ended elsewhere it finds none: each tells so in an untitled dialog
        assertTrue(offline { confirmInAlipay() }.isShowing)
        // Ending the subscription through the repository, outside the screen, makes the next
        // refresh find none.
        await { UserApiRepository().cancelVipSubscription(sid, "alipay", null, null) }
        assertTrue(texts(confirmInAlipay().view).any { "subscription is invalid" in it })
        // In that case nothing is started: the user is told, not sent to Alipay.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
