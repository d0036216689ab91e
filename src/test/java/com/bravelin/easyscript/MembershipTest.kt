/*
 * Checks the upgrade screen opened from the dashboard: its package list and policy link, an order
 * the server refuses, a payment that ends cancelled, and one that is paid.
 * PayTask.nextResultStatus sets the payment's outcome. markPaid then tells the server the order is
 * paid, and the app turns the account VIP and shows a receipt. Each test logs in a new user of its
 * own first.
 */
package com.bravelin.easyscript

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import app.config.UserSession
import com.alipay.sdk.app.PayTask
import com.bravelin.easyscript.biz.WebViewActivity
import com.bravelin.easyscript.biz.home.MainActivity
import com.bravelin.easyscript.biz.membership.MembershipUpgradeActivity
import com.bravelin.easyscript.domestic.AliPayHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MembershipTest : AppTest() {
    // ToastUtils shows its text in a custom view, which lastToast() does not read

    private fun openFromDashboard(main: MainActivity): MembershipUpgradeActivity {
        // the screen reads the month's credits once, when it opens
        waitFor { UserSession.userInfo != null && UserSession.creditsLimit != null }
        click(main.findViewById(R.id.mGoPremiumLayout))
        return follow<MembershipUpgradeActivity>().also { m -> waitFor { m.loadingDialog == null } }
    }

    @Test
    fun purchaseUnpaidBuysNothing() {
        val account = loginNewUser()
        val m = openFromDashboard(launch(MainActivity::class.java).get())
        val shown = texts(m.window.decorView)
        // The listed figures agree with each other: 29.9 is about 75% of 39.9, and 199.0 is about
        // 42% of 478.8, which is 12 × 39.9.
        assertTrue(shown.containsAll(listOf("每月500字", "25% off", "月度会员", "29.9", "￥39.9", "58% off", "年度会员", "199.0", "￥478.8", "一个月会员")))
        // The second item is the yearly package, which the purchase body below confirms as
        // year_vip.
        click(m.binding.mVipPackageRv.getChildAt(1))
        assertEquals("一年会员", m.binding.mDescTv.text.toString())
        val policy = m.binding.mPolicyTv.text as Spanned
        policy.getSpans(0, policy.length, ClickableSpan::class.java)[0].onClick(m.binding.mPolicyTv)
        assertEquals(WebViewActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // an order the server refuses (package withdrawn): toast, loading dismissed
        val year = m.viewModel.selectedPackage!!
        // An identifier the server does not know gets the order refused. The real package is put
        // back before the next click.
        m.viewModel.selectedPackage = year.copy(identifier = "withdrawn_vip")
        click(m.binding.mUpgradeBtn)
        waitFor { m.loadingDialog == null }
        assertEquals(app.getString(R.string.generate_order_failed), lastToast())

        m.viewModel.selectedPackage = year
        click(m.binding.mUpgradeBtn)
        assertTrue(m.loadingDialog != null)
        // Without the 9000 status the next test sets, the payment ends as cancelled, and the
        // loading dialog closes.
        waitFor { lastToast() == app.getString(R.string.pay_canceled) }
        assertTrue(m.loadingDialog == null)
        val body = server.lastBody("vip/Purchase").asJsonObject
        assertEquals("year_vip", body["package"].asString)
        assertEquals("alipay", body["pay_method"].asString)
        // tmp_pay_id ties the server's order to the number AliPayHelper holds for the payment in
        // progress.
        assertEquals(AliPayHelper.currentOrderNo, body["tmp_pay_id"].asString)
        assertFalse(server.account(account).vip())
        assertFalse(UserSession.isVip)
        click(m.binding.mBackBtn)
        assertTrue(m.isFinishing)
    }

    @Test
    fun paidPurchaseMakesVipThenRefuses() {
        val account = loginNewUser()
        val main = launch(MainActivity::class.java).get()
        val m = openFromDashboard(main)
        PayTask.nextResultStatus = "9000"
        // the loading animation would move the clock on by itself: here only advance() moves it
        ShadowChoreographer.setPaused(true)
        click(m.binding.mUpgradeBtn)
        waitFor { lastToast() == app.getString(R.string.pay_success) }
        val orderNo = server.lastOrderNo()
        server.markPaid(orderNo)
        // The order is marked paid only after the app reports pay_success, and advance(3) then
        // moves the clock so the receipt dialog can appear.
        advance(3)
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.mOKBtn) != null }
        val dialog = ShadowDialog.getLatestDialog()
        // The total is the price of the first, monthly package, which stays selected because this
        // test never picks another.
        assertEquals(listOf(account, "￥29.9", orderNo), listOf(R.id.mAccountTv, R.id.mTotalTv, R.id.mOrderNumTv).map { dialog.findViewById<TextView>(it).text.toString() })
        click(dialog.findViewById(R.id.mOKBtn))
        assertTrue(m.isFinishing)
        waitFor { UserSession.isVip }
        advance(1)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.mTotalLayout).visibility)
        // the month's plan credits the server granted, and a total that adds up
        // the credits come on a request of their own: the paused clock moves on, so the list redraws once they are in
        waitFor { advance(1); main.findViewById<TextView>(R.id.mPlanNumTv).text == "510" }
        assertEquals("510", main.findViewById<TextView>(R.id.mTotalNumTv).text)

        val again = launch(MembershipUpgradeActivity::class.java).get()
        waitFor { again.loadingDialog == null }
        click(again.binding.mUpgradeBtn)
        assertEquals(app.getString(R.string.already_vip_hint), lastToast())
        assertTrue(again.loadingDialog == null)
        // The refusal comes before any order is made: the last order number is still the paid one.
        assertEquals(orderNo, server.lastOrderNo())
    }
}
