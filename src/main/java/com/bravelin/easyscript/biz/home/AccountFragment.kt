/*
 * Builds the account settings screen. initView fills the language, theme and version labels and
 * wires the rows to listener objects that carry a numeric action code. initData fetches the user
 * profile and VIP subscription only when UserSession has nothing cached, and it always checks for
 * an app update. The two EventBus handlers run on the main thread and redraw the account and plan
 * views from UserSession. The lazy userApi is also used by AlipayPaymentAction through this
 * fragment.
 */
package com.bravelin.easyscript.biz.home

import android.content.pm.PackageManager
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.Utils
import com.bravelin.easyscript.BaseApplication
import com.bravelin.easyscript.R
import com.bravelin.easyscript.api.UserApiRepository
import com.bravelin.easyscript.base.BaseFragment
import com.bravelin.easyscript.base.util.LanguageUtil
import com.bravelin.easyscript.base.util.ThemeManager
import com.bravelin.easyscript.databinding.FragmentAccountBinding
import com.bravelin.easyscript.entity.event.UserInfoUpdateEvent
import com.bravelin.easyscript.entity.event.UserSubscriptionInfoUpdateEvent
import app.config.UserSession
import app.config.getUserInfo
import app.config.getVipSubscription
import app.config.isVip
import ext.setViewVisible
import ext.setViewVisibleState
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AccountFragment : BaseFragment<FragmentAccountBinding, AccountFragmentViewModel>(), MainActivity.Refreshable {

    companion object {
        const val DEFAULT_MODE = 0
    }

    /**
     * Created on first use and kept for the fragment's life; payment actions reach it through this
     * public property.
     */
    val userApi by lazy {
        UserApiRepository()
    }

    override fun getViewModelClass(): Class<AccountFragmentViewModel> {
        return AccountFragmentViewModel::class.java
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentAccountBinding {
        return FragmentAccountBinding.inflate(inflater, container, false)
    }

    /**
     * The language label shows Chinese only when LanguageUtil.language is exactly "zh", and
     * English for any other value. The theme label reads themeMode the way ThemeChangeHandler
     * writes it: 0 is light, 1 is dark, and anything else, such as 2, is follow system.
     */
    override fun initView() {
        (binding as FragmentAccountBinding).mLanguageTv.text = if (LanguageUtil.language == "zh") {
            "🇨🇳 简体中文"
        } else {
            "🇺🇸 English"
        }
        (binding as FragmentAccountBinding).mThemeTv.text = when (ThemeManager.themeMode) {
            0 -> {
                getString(R.string.light_theme)
            }

            1 -> {
                getString(R.string.dark_theme)
            }

            else -> {
                getString(R.string.follow_system)
            }
        }
        (binding as FragmentAccountBinding).mAccountLayout.setOnClickListener(ClickActionListener(0))
        (binding as FragmentAccountBinding).mSubscribeLayout.setOnClickListener(ClickActionListener(1))
        (binding as FragmentAccountBinding).mSubscribeLayout.setOnLongClickListener(AccountLongClickListener(AccountLongClickListener.HOME, this))
        (binding as FragmentAccountBinding).mUpgradeBtn.setOnClickListener(AccountClickListener(this, 3))
        (binding as FragmentAccountBinding).mLanguageLayout.apply {
            // The language row is shown only when BaseApplication.isDomesticApp() is true; its
            // click listener is attached either way.
            setViewVisible(BaseApplication.isDomesticApp())
            setOnClickListener(AccountClickListener(this@AccountFragment, 4))
        }
        (binding as FragmentAccountBinding).mThemeLayout.setOnClickListener(AccountClickListener(this, 5))
        (binding as FragmentAccountBinding).mFaqLayout.setOnClickListener(AccountClickListener(this, 6))
        (binding as FragmentAccountBinding).mBlogLayout.setOnClickListener(ClickActionListener(2))
        (binding as FragmentAccountBinding).mPrivacyLayout.setOnClickListener(AccountClickListener(this, 7))
        (binding as FragmentAccountBinding).mTermsLayout.setOnClickListener(AccountClickListener(this, 8))
        // The version text falls back to an empty string when the package name is blank, when the
        // lookup returns null, or when the package is not found, so the label is always assigned.
        val packageName = Utils.getApp().packageName
        (binding as FragmentAccountBinding).mVersionTv.text =
            if (packageName.isNullOrBlank()) {
                ""
            } else {
                try {
                    val packageInfo = Utils.getApp().packageManager.getPackageInfo(packageName, 0)
                    if (packageInfo != null) packageInfo.versionName else ""
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                    ""
                }
            }
        (binding as FragmentAccountBinding).mVersionLayout.setOnClickListener(AccountClickListener(this, 0))
        (binding as FragmentAccountBinding).mSignOutLayout.setOnClickListener(AccountClickListener(this, 1))
        (binding as FragmentAccountBinding).mCancelAccountTv.apply {
            // Assigning flags replaces the paint's earlier flags, so anti-aliasing is set again
            // alongside the underline.
            paint.flags = Paint.UNDERLINE_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            setOnClickListener(AccountClickListener(this@AccountFragment, 2))
        }
    }

    /**
     * Each of these two fetches runs only when UserSession has no cached value. Their return
     * values are discarded, so the views are filled by the event handlers below.
     */
    override fun initData() {
        val userInfo = UserSession.getUserInfo()
        if (userInfo == null) {
            launch {
                userApi.getUserInfo(null)
            }
        }
        if (UserSession.getVipSubscription() == null) {
            launch {
                userApi.getVipSubscriptions(null)
            }
        }

        // The update callback switches to Dispatchers.Main because it opens dialogs and touches
        // views.
        launch {
            userApi.checkAppUpdate(null) { info ->
                launch(Dispatchers.Main) {
                    // A forced update shows a dialog that cannot be dismissed. Otherwise the red
                    // dot is shown when the server's versionCode is above the installed one.
                    if (info.forceUpdate) {
                        // The dialog gets no negative button and cancelable false, and its confirm
                        // action opens info.downloadUrl through OpenDownloadUrlAction.
                        showDialog(
                            title = "New version found",
                            content = "The version has been updated to ${info.version}, please upgrade your application.",
                            positiveText = "Update",
                            showNegative = false,
                            onConfirm = OpenDownloadUrlAction(info, this@AccountFragment),
                            cancelable = false
                        )
                    } else {
                        updateVersionRedDot(info)
                    }
                }
            }
        }
    }

    override fun refresh() {

    }

    /**
     * Ignores the event payload and rereads UserSession; when the user is null, every view keeps
     * its current content.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserInfoUpdateEvent(event: UserInfoUpdateEvent) {
        val userInfo = UserSession.getUserInfo()
        if (userInfo != null) {
            (binding as FragmentAccountBinding).mAccountTv0.text = getString(if (userInfo.phone.isNullOrBlank()) {
                R.string.email_address
            } else {
                R.string.phone_num
            })
            (binding as FragmentAccountBinding).mAccountTv1.text = if (userInfo.phone.isNullOrBlank()) {
                userInfo.email
            } else {
                userInfo.phone
            }

            (binding as FragmentAccountBinding).mUpgradeBtn.setViewVisibleState(!userInfo.is_vip)
            (binding as FragmentAccountBinding).mVipTypeTv.text = if (userInfo.is_vip) {
                getString(R.string.premium_plan)
            } else {
                getString(R.string.free_plan)
            }

            (binding as FragmentAccountBinding).mVipActiveTv.setViewVisibleState(userInfo.is_vip)
            (binding as FragmentAccountBinding).mVipDescTv.setViewVisibleState(userInfo.is_vip)
        }
    }

    /**
     * Handles three cases: a cached subscription shows the days left until renewal; no
     * subscription but VIP shows an end date with no renewal; otherwise the description is hidden.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserSubscriptionInfoUpdateEvent(event: UserSubscriptionInfoUpdateEvent) {
        val vipSubscription = UserSession.getVipSubscription()
        if (vipSubscription != null) {
            (binding as FragmentAccountBinding).mVipDescTv.setViewVisibleState(true)
            (binding as FragmentAccountBinding).mVipDescTv.text =
                if (LanguageUtil.isChinese()) {
                    "将在${vipSubscription.renew_left_time}天后扣款"
                } else {
                    "Billing cycle renews in ${vipSubscription.renew_left_time} days."
                }
        } else {
            if (UserSession.isVip()) {
                (binding as FragmentAccountBinding).mVipDescTv.setViewVisibleState(true)
                (binding as FragmentAccountBinding).mVipDescTv.text =
                    if (LanguageUtil.isChinese()) {
                        "您的订阅将在" + (UserSession.getUserInfo()?.end_unix?.let {
                            // end_unix is read as seconds and multiplied by 1000 because Date
                            // takes milliseconds. A null user or a null end_unix leaves the date
                            // part empty.
                            SimpleDateFormat("yyyy/MM/dd").format(Date(it * 1000))
                        } ?: "") + "结束，之后不再续订"
                    } else {
                        "Your subscription will end at " + (UserSession.getUserInfo()?.end_unix?.let {
                            SimpleDateFormat("yyyy/MM/dd").format(Date(it * 1000))
                        } ?: "") + ", you won't be billed again."
                    }
            } else {
                (binding as FragmentAccountBinding).mVipDescTv.setViewVisible(false)
            }
        }
    }
}
