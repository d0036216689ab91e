/*
 * Turns taps on account-screen views into account actions, using an integer code fixed when the
 * listener is built, so each view gets its own instance and onClick branches on that code. Some
 * actions start an activity directly. Others show a dialog through the fragment's showDialog or
 * DialogUtil.showChooseDialog and pass the user's answer to a handler object that is given the
 * fragment. Web pages open through startWebViewActivity with a "url" extra. The update and
 * account-cancel actions read state cached in UserSession, so what they do depends on what was
 * stored there earlier.
 */
package com.bravelin.easyscript.biz.home

import android.content.Intent
import android.view.View

import com.bravelin.easyscript.R
import com.bravelin.easyscript.base.util.DialogUtil
import com.bravelin.easyscript.base.util.LanguageUtil
import com.bravelin.easyscript.biz.WebViewActivity
import com.bravelin.easyscript.biz.login.CancelAccountActivity
import com.bravelin.easyscript.biz.membership.MembershipUpgradeActivity
import config.AppConfig
import app.config.UserSession
import util.LocaleStrings
import java.io.Serializable

/**
 * The fragment must still be attached when a click arrives, because several branches call
 * requireActivity, which throws when there is no activity.
 */
class AccountClickListener(
    private val fragment: AccountFragment,
    private val action: Int
) : View.OnClickListener {
    /**
     * These are the action codes the constructor takes; any other value, such as 8, falls through
     * to the else branch and opens the terms page.
     */
    companion object {
        const val CHECK_APP_UPDATE = 0
        const val LOG_OUT = 1
        const val CANCEL_ACCOUNT = 2
        const val VIP_INFO = 3
        const val CHOOSE_LANGUAGE = 4
        const val THEME_CHANGE = 5
        const val FAQ = 6
        const val PRIVACY_URL = 7
    }

    override fun onClick(view: View) {
        when(action) {
            CHECK_APP_UPDATE -> checkAppUpdate()
            LOG_OUT -> logOut()
            CANCEL_ACCOUNT -> cancelAccount()
            VIP_INFO -> {
                val activity = fragment.requireActivity()
                activity.startActivity(Intent(activity,MembershipUpgradeActivity::class.java))
            }
            CHOOSE_LANGUAGE -> chooseLanguage()

            THEME_CHANGE -> {
                val activity = fragment.requireActivity()
                // selected is null, so no entry starts out marked; ThemeChangeHandler receives the
                // user's pick.
                DialogUtil.showChooseDialog(
                    context = activity,
                    list = arrayListOf(
                        fragment.getString(R.string.light_theme),
                        fragment.getString(R.string.dark_theme),
                        fragment.getString(R.string.follow_system),
                    ),
                    title =  fragment.getString(R.string.theme),
                    selected = null,
                    callback =  ThemeChangeHandler(fragment),
                )
            }

            FAQ -> {
                startWebViewActivity("url" to AppConfig.faqUrl)
            }
            PRIVACY_URL ->{
                // privacyPolicyUrl and termsUrl are read through value; if that is null,
                // startWebViewActivity skips it and the page opens with no url extra.
                startWebViewActivity("url" to AppConfig.privacyPolicyUrl.value)
            }
            else -> {
                startWebViewActivity("url" to AppConfig.termsUrl.value)
            }
        }
    }

    // Opens WebViewActivity, putting each non-null param into the intent as an extra of its own type
    private fun startWebViewActivity(vararg params: Pair<String, Any?>) {
        val activity = fragment.requireActivity()
        val intent = Intent(activity, WebViewActivity::class.java)
        // Each pair becomes one extra named by its key; a repeated key replaces the earlier value,
        // because putExtra overwrites it.
        for ((key, value) in params) {
            // The order of checks matters: String and the boxed numbers are Serializable too, so
            // testing them first keeps them on their own putExtra overloads and off the
            // Serializable one.
            when (value) {
                null -> {}
                is String -> intent.putExtra(key, value)
                is Int -> intent.putExtra(key, value)
                is Long -> intent.putExtra(key, value)
                is Float -> intent.putExtra(key, value)
                is Double -> intent.putExtra(key, value)
                is Serializable -> intent.putExtra(key, value)
                is IntArray -> intent.putExtra(key, value)
                is LongArray -> intent.putExtra(key, value)
                else -> throw IllegalArgumentException("startActivity<reified T : Activity> error: params contains non-defined type, please use activity.startActivity.")
            }
        }
        activity.startActivity(intent)
    }

    private fun checkAppUpdate() {
        // If no update-check response is cached, the tap does nothing at all, not even a toast.
        UserSession.checkAppUpdateResponse?.also { checkAppUpdateResponse ->

            if (checkAppUpdateResponse.versionCode > com.blankj.utilcode.util.AppUtils.getAppVersionCode()) {
                // The dialog has no negative button, and confirming hands the whole response to
                // OpenDownloadUrlAction.
                fragment.showDialog(
                    title = LocaleStrings.pick("发现新版本:${checkAppUpdateResponse.version}","App Update:${checkAppUpdateResponse.version}"),
                    content = checkAppUpdateResponse.description,
                    iconRes = null,
                    positiveText = LocaleStrings.pick("更新","Update"),
                    showNegative = false,
                    onCancel = NoOpAction(),
                    onConfirm = OpenDownloadUrlAction(checkAppUpdateResponse, fragment)
                )
            } else {
                com.blankj.utilcode.util.ToastUtils.showShort(LocaleStrings.pick("已是最新版本","Already latest version."))

            }
        }
    }

    private fun logOut() {
        // Only the title, content and confirm action are given here; every other dialog setting is
        // left to showDialog's defaults.
        fragment.showDialog(
            title = fragment.getString(R.string.sign_out),
            content = fragment.getString(R.string.sign_out_hint),
            onConfirm = LogoutAction()
        )
    }

    private fun cancelAccount() {
        // A non-null vipSubscription is treated as an active subscription and shows a blocking
        // dialog instead of the cancel screen; when it is null, the else path opens
        // CancelAccountActivity directly.
        UserSession.vipSubscription?.apply {
            val subscriptionType = subscription_type
            // Only "alipay" gets a negative button and the confirm label; every other type shows a
            // single go-to-account button. AlipayPaymentAction receives the type in all cases,
            // including null.
            fragment.showDialog(
                title = fragment.getString(R.string.cancel_account),
                content = subscriptionType?.let {
                    // The message depends on subscription_type and the device language; an unknown
                    // type gets the same generic text as a null type.
                    when(it) {
                        "alipay" -> if (LanguageUtil.isChinese()) {
                            "您目前处于订阅期，在注销账户之前，需要先取消您的支付宝订阅，确认取消订阅吗？"
                        } else {
                            "Your subscription is still active, You need to cancel your Alipay subscription before cancelling your account. Are you sure you want to cancel?"
                        }
                        "google" -> if (LanguageUtil.isChinese()) {
                            "您目前处于订阅期，在注销账户之前，请先前往GooglePlay应用商店取消订阅服务。"
                        } else {
                            "Your subscription is still active, please visit the Google Play Store to cancel it before you cancel the account."
                        }
                        "stripe" -> if (LanguageUtil.isChinese()) {
                            "您当前正处于订阅期，请访问EasyScript网站并在Account中选择“注销账号”，按照提示操作来注销您的账号。"
                        } else {
                            "To cancel your account, you need to go to EasyScript's website and choose 'Cancel Account' from the Account Settings. Follow the prompts to complete the process."
                        }
                        "apple" -> if (LanguageUtil.isChinese()) {
                            "您目前处于订阅期，在注销账户之前，请先前往Apple应用商店取消订阅。"
                        } else {
                            "Your subscription is still active, please visit the Apple AppStore to cancel it before you cancel the account."
                        }
                        else -> if (LanguageUtil.isChinese()) {
                            "您目前处于订阅期，请先取消订阅。"
                        } else {
                            "You are in the subscription period, please cancel the subscription first."
                        }
                    }
                } ?: run {
                    if (LanguageUtil.isChinese()) {
                        "您目前处于订阅期，请先取消订阅。"
                    } else {
                        "You are in the subscription period, please cancel the subscription first."
                    }
                },
                iconRes = R.drawable.ic_info_circle_yellow,
                positiveText = fragment.getString(if (subscriptionType == "alipay") R.string.confirm else R.string.go_to_account),
                showNegative = subscriptionType == "alipay",
                onCancel = null,
                onConfirm = AlipayPaymentAction(subscriptionType, fragment)
            )
        } ?: run {
            val activity = fragment.requireActivity()
            activity.startActivity(Intent(activity,CancelAccountActivity::class.java))
        }

    }

    private fun chooseLanguage() {
        // Each label must match currentLanguage exactly so the dialog can mark the current choice;
        // for example, when isChinese is true the second entry starts selected.
        val languages = arrayListOf("🇺🇸 English", "🇨🇳 简体中文")
        val currentLanguage = if (LanguageUtil.isChinese()) "🇨🇳 简体中文" else "🇺🇸 English"
        DialogUtil.showChooseDialog(
            context = fragment.requireActivity() ,
            list = languages,
            title = fragment.getString(R.string.system_language),
            selected = currentLanguage,
            callback = LanguageChangeHandler(fragment),
        )
    }


}
