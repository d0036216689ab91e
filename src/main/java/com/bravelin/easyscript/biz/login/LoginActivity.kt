/*
 * Runs a two-step sign-in screen in one activity: an account entry panel and a code verification
 * panel that starts hidden. LoginTypeProvider decides once whether the account is a phone number
 * or an email. That choice sets the labels, the keyboard type and how accountInput builds its
 * value. initView wires both panels in order, and onBackPressed steps back through the loading
 * dialog, the verify panel and finally the app's tasks. The nested callable classes let other code
 * close the loading dialog or move on to MainActivity when a request ends.
 */
package com.bravelin.easyscript.biz.login

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.text.InputType
import android.view.View
import config.AppConfig
import app.config.UserSession
import com.bravelin.easyscript.BaseApplication
import com.bravelin.easyscript.R
import com.bravelin.easyscript.base.BaseActivity
import com.bravelin.easyscript.base.util.LanguageUtil
import com.bravelin.easyscript.base.util.NavigationClickListener
import com.bravelin.easyscript.biz.login.LoginEnvironmentLongClickListener as LoginLongClickListener
import com.bravelin.easyscript.biz.login.VerifyLayoutClickListener as AccountVerifyClickListener
import com.bravelin.easyscript.biz.WebViewActivity
import com.bravelin.easyscript.biz.home.ClickActionListener
import com.bravelin.easyscript.biz.home.MainActivity
import com.bravelin.easyscript.databinding.ActivityLoginBinding
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import ext.ViewUtil

class LoginActivity : BaseActivity<ActivityLoginBinding, LoginViewModel>() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override val pageName = "登录页_LoginActivity"

    // overseas: "email", domestic: "phone"
    val loginType = lazy(LoginTypeProvider)
    val isPhoneLogin get() = loginType.value == "phone"

    override fun getViewModelClass() = LoginViewModel::class.java
    override fun createBinding() = ActivityLoginBinding.inflate(layoutInflater)

    override fun initView() {
        // binding.run makes the binding the receiver, so both extension setup functions can be
        // called directly; the account panel is set up before the verify panel.
        binding.run {
            setupAccountInput()
            setupVerifyLayout()
        }
    }

    override fun initData() {}

    private fun ActivityLoginBinding.setupAccountInput() {
        // These extra logo listeners are attached only in debuggable builds; other builds leave
        // both logos without them.
        if (AppConfig.isDebuggable()) {
            includeAccountInput.mLogoIv.setOnClickListener(ClickActionListener(4))
            includeAccountInput.mLogoIv.setOnLongClickListener(LoginLongClickListener(this@LoginActivity, 0))
            includeAccountInput.mLogoIv1.setOnLongClickListener(LoginLongClickListener(this@LoginActivity, 1))
        }

        // The single isPhoneLogin flag picks the prefix mode, the label text and the keyboard:
        // phone mode gets TYPE_CLASS_PHONE, and email mode gets text with the email address
        // variation.
        ViewUtil.setPhoneMode(includeAccountInput.mPhoneNumPrefixTv, isPhoneLogin)
        includeAccountInput.mAccountTv.text = StringUtils.getString(if (isPhoneLogin) R.string.phone_num else R.string.email_address)
        includeAccountInput.mAccountInputEt.inputType = if (isPhoneLogin) InputType.TYPE_CLASS_PHONE else InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS

        // Both views use the same listener class and the same binding, and differ only in the last
        // constructor argument.
        includeAccountInput.mCheckView.setOnClickListener(AccountInputClickListener(includeAccountInput, this@LoginActivity, 0))
        includeAccountInput.mContinueBtn.setOnClickListener(AccountInputClickListener(includeAccountInput, this@LoginActivity, 1))

        // Both branches call initSdks first, so SDK setup runs here whatever the language; only
        // the policy text depends on whether the language is "en".
        val policy = if (LanguageUtil.language == "en") {
            BaseApplication.getApplication().initSdks()
            """By creating an account, you are agreeing to our Terms of Service and Privacy Policy. You also agree to receive product-related marketing message from Example App, which you can unsubscribe from at any time."""
        } else {
            BaseApplication.getApplication().initSdks()
            """创建账户即表示您同意我们的服务条款和隐私政策，您也同意从Example App接收与产品相关的营销短信，您可以随时取消订阅。"""
        }

        includeAccountInput.mPolicyTv.run {
            text = policy
            // The phrases of both languages are passed, so the two phrases in whichever text is
            // shown are always in the list; the callback maps each language's pair to the same two
            // pages.
            ViewUtil.setClickablePhrases(
                this,
                arrayOf("Terms of Service", "Privacy Policy", "服务条款", "隐私政策"),
                ViewUtil.getThemeColor(this@LoginActivity, R.attr.mainColor)
            ) { text: String? ->
                when (text) {
                    "Terms of Service", "服务条款" -> {
                        val intent = Intent(this@LoginActivity, WebViewActivity::class.java)
                        // When no URL is set, only the extra is skipped, and WebViewActivity still
                        // starts without a "url" value.
                        AppConfig.termsUrl.value?.let { intent.putExtra("url", it) }
                        startActivity(intent)
                    }
                    "Privacy Policy", "隐私政策" -> {
                        val intent = Intent(this@LoginActivity, WebViewActivity::class.java)
                        AppConfig.privacyPolicyUrl.value?.let { intent.putExtra("url", it) }
                        startActivity(intent)
                    }
                }
            }
        }
    }

    private fun ActivityLoginBinding.setupVerifyLayout() {
        // The verify panel starts hidden, and onBackPressed later reads its visibility to decide
        // which panel back returns to.
        ViewUtil.setVisible(includeAccountVerify.mVerifyLayout, false)
        includeAccountVerify.mVerifyTitle.text = StringUtils.getString(if (isPhoneLogin) R.string.verify_your_phone else R.string.verify_your_email)
        includeAccountVerify.mChangeAccountTv.text = StringUtils.getString(if (isPhoneLogin) R.string.try_a_different_phone else R.string.try_a_different_email)

        includeAccountVerify.mBackVerifyBtn.setOnClickListener(AccountVerifyClickListener(includeAccountVerify, this@LoginActivity, 0))
        includeAccountVerify.mVerifyBtn.setOnClickListener(AccountVerifyClickListener(this@LoginActivity, includeAccountVerify))
        includeAccountVerify.mResendTv.setOnClickListener(NavigationClickListener(5, this@LoginActivity))
        includeAccountVerify.mChangeAccountTv.setOnClickListener(AccountVerifyClickListener(includeAccountVerify, this@LoginActivity, 2))
    }

    /**
     * In phone mode the prefix and the number are trimmed separately and joined with nothing
     * between them, so prefix "+1" and number " 5550100 " give "+15550100"; email mode returns
     * only the trimmed field.
     */
    val accountInput: String get() = with(binding.includeAccountInput) { if (isPhoneLogin) mPhoneNumPrefixTv.text.toString().trim() + mAccountInputEt.text.toString().trim() else mAccountInputEt.text.toString().trim() }
    val verifyCode: String get() = binding.includeAccountVerify.mVerifyCodeEt.text.toString().trim()

    /**
     * The checks run in order. A loading dialog that is showing is dismissed and nothing else
     * happens. Otherwise, an open verify panel fades back to the account panel over 300 ms. Only
     * on the account panel does back finish and remove every task of the app. super is never
     * called, so the default back handling does not run.
     */
    override fun onBackPressed() {
        if (loadingDialog != null) {
            dismissLoading()
        } else if (binding.includeAccountVerify.mVerifyLayout.visibility == View.VISIBLE) {
            ViewUtil.fadeOut(binding.includeAccountVerify.mVerifyLayout, 300L)
            ViewUtil.fadeIn(binding.includeAccountInput.mAccountInputLayout, 300L)
        } else {
            val am = (BaseApplication.getApplication().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
            am.appTasks.forEach { it.finishAndRemoveTask() }
        }
    }

    // Closes the loading dialog and opens the main page
    class NavigateToMainAction(private val activity: LoginActivity) : () -> Unit {
        override fun invoke() {
            activity.dismissLoading()
            // MainActivity is started before this activity finishes, which keeps the login screen
            // off the back stack, so back from the main page does not return here.
            activity.startActivity(Intent(activity, MainActivity::class.java))
            activity.finish()
        }
    }

    override fun onResume() {
        super.onResume()
        val message = UserSession.pendingLoginMessage
        // The message is cleared after use, so a later resume does not pass it again.
        if (!message.isNullOrBlank()) {
            ToastUtils.showShort(message)
            UserSession.pendingLoginMessage = null
        }
    }

    class DismissAction(private val activity: LoginActivity) : () -> Unit {
        /**
         * This only closes the loading dialog and leaves whichever panel is showing as it is.
         */
        override fun invoke() { activity.dismissLoading() }
    }

    // Closes the loading dialog and opens the main page
    class NavigateToMainFinishAction(private val activity: LoginActivity) : () -> Unit {
        override fun invoke() {
            // These steps are the same as in NavigateToMainAction: dismiss, open MainActivity,
            // then finish.
            activity.dismissLoading()
            activity.startActivity(Intent(activity, MainActivity::class.java))
            activity.finish()
        }
    }

    class CloseVerifyAction(private val activity: LoginActivity) : () -> Unit {
        /**
         * The body matches DismissAction: it closes the loading dialog but does not hide the
         * verify panel.
         */
        override fun invoke() { activity.dismissLoading() }
    }

    object LoginTypeProvider : () -> String {
        /**
         * It returns the exact strings that isPhoneLogin compares against: domestic apps get
         * "phone" and all others get "email".
         */
        override fun invoke(): String = if (BaseApplication.isDomesticApp()) "phone" else "email"
    }

}
