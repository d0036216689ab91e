/*
 * Covers login through the login screen and through the user repository against the server, which
 * records requests, bodies and the codes it sends per account. The phone tests walk from the input
 * panel to the verify panel and back, using advance for the 60 s resend countdown. Phone accounts
 * are keyed with the +86 prefix, while the field takes the bare number.
 */
package com.bravelin.easyscript

import android.view.View
import app.config.UserSession
import com.bravelin.easyscript.api.UserApiRepository
import com.bravelin.easyscript.biz.home.MainActivity
import com.bravelin.easyscript.biz.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@RunWith(RobolectricTestRunner::class)
class LoginTest : AppTest() {

    @Test
    fun logsInWithThePhoneCode() {
        agreePolicy()
        val login = launch(LoginActivity::class.java).get()
        val input = login.binding.includeAccountInput
        val verify = login.binding.includeAccountVerify
        val account = "+86" + newPhone()
        input.mAccountInputEt.setText(account.removePrefix("+86"))
        // mCheckView is the policy check; without it Continue only toasts please_agree_policy, as
        // the second test shows.
        click(input.mCheckView)
        click(input.mContinueBtn)
        assertEquals(login.getString(R.string.new_code_sent), lastToast())
        waitFor { server.lastCode(account) != null }
        assertEquals(View.VISIBLE, verify.mVerifyLayout.visibility)
        assertEquals("phone", server.lastBody("verifycode")!!.asJsonObject["login_type"].asString)

        // Resend waits out the 60 s countdown, then asks again
        val first = server.lastCode(account)
        advance(20)
        click(verify.mResendTv)
        // 20 s into the 60 s countdown, Resend refuses with a toast giving the 40 s left; after 40
        // s more it asks for a new code.
        assertTrue(lastToast()!!.contains("40"))
        advance(40)
        click(verify.mResendTv)
        assertEquals(login.getString(R.string.new_code_sent), lastToast())
        waitFor { server.lastCode(account) != first }

        val code = server.lastCode(account)!!
        verify.mVerifyCodeEt.setText(code)
        click(verify.mVerifyBtn)
        assertNotNull(login.loadingDialog)
        waitFor { login.isFinishing }
        // The login body must not carry the code as typed, so a plain verify_code in it fails the
        // test.
        assertNotEquals(code, server.lastBody("login")!!.asJsonObject["verify_code"].asString)
        assertTrue(UserSession.isLoggedIn())
        val main = follow<MainActivity>()
        assertEquals(0, main.binding.mMainViewPager.currentItem)
        waitFor { texts(main.dashboardFragment.binding.mListRv).isNotEmpty() }
    }

    @Test
    fun checkedMistakesAskNothingOrStayOnTheCode() {
        agreePolicy()
        val login = launch(LoginActivity::class.java).get()
        val input = login.binding.includeAccountInput
        val verify = login.binding.includeAccountVerify
        // Kept to show below that neither mistake reaches the server: no new serverkey request is
        // made.
        val asked = server.lastRequest("serverkey")
        input.mAccountInputEt.setText(newPhone())
        click(input.mContinueBtn)
        assertEquals(login.getString(R.string.please_agree_policy), lastToast())
        click(input.mCheckView)
        // Seven digits, which the app rejects as a phone number before making any request.
        input.mAccountInputEt.setText("2345678")
        click(input.mContinueBtn)
        assertEquals(login.getString(R.string.invalid_phone_hint), lastToast())
        assertSame(asked, server.lastRequest("serverkey"))
        assertEquals(View.GONE, verify.mVerifyLayout.visibility)

        val account = "+86" + newPhone()
        input.mAccountInputEt.setText(account.removePrefix("+86"))
        click(input.mContinueBtn)
        waitFor { server.lastCode(account) != null }
        // Picks a code sure to differ from the one sent: if the server sent 000000 it types
        // 000001, otherwise 000000.
        verify.mVerifyCodeEt.setText(if (server.lastCode(account) == "000000") "000001" else "000000")
        click(verify.mVerifyBtn)
        // A wrong code leaves the session logged out and keeps the verify panel once the loading
        // dialog has gone.
        waitFor { lastToast() == "wrong verification code" && login.loadingDialog == null }
        assertFalse(UserSession.isLoggedIn())
        assertEquals(View.VISIBLE, verify.mVerifyLayout.visibility)

        // "try a different phone" and back both return to the input panel
        click(verify.mChangeAccountTv)
        advance(1)
        assertEquals(View.VISIBLE, input.mAccountInputLayout.visibility)
        assertEquals(View.GONE, verify.mVerifyLayout.visibility)
        // a second number gets its own 60 s countdown, the first one's ended
        val second = "+86" + newPhone()
        input.mAccountInputEt.setText(second.removePrefix("+86"))
        click(input.mContinueBtn)
        waitFor { server.lastCode(second) != null }
        advance(10)
        click(verify.mResendTv)
        // 10 s after the second number's code, 50 s remain, so the countdown restarted for this
        // number instead of going on from the first one's.
        assertTrue(lastToast()!!.contains("50"))
        login.onBackPressed()
        advance(1)
        assertEquals(View.VISIBLE, input.mAccountInputLayout.visibility)
        assertEquals(View.GONE, verify.mVerifyLayout.visibility)
    }

    /** The repository's email login keeps the session it gets, and the account loads with it. */
    @Test
    fun emailLoginKeepsItsSessionAndLoadsTheAccount() {
        val email = newPhone() + "@mail.example"
        val api = UserApiRepository()
        // fetchServerKey hands the key to a callback, and the email code request runs from there
        // on an IO coroutine.
        await { api.fetchServerKey { key -> GlobalScope.launch(Dispatchers.IO) { api.reqEmailVerifyCode(email, key, null) } } }
        waitFor { server.lastCode(email) != null }
        await { api.loginAndLoadUser(email, server.lastCode(email)!!, null, null) }
        assertTrue(UserSession.isLoggedIn())
        assertEquals(email, UserSession.userInfo!!.account())
    }
}
