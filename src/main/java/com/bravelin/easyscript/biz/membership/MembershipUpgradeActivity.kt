/*
 * Shows the membership subscription screen. On start it shows loading and launches a package fetch
 * on the view model, then observes the view model's package LiveData to build or refresh a
 * horizontal list of VipPackage items. The first emission creates the adapter and preselects the
 * first package; later emissions only replace the adapter's data. The rest of initView styles the
 * page by whether the app is the domestic build and by UI language, makes the terms phrase open
 * WebViewActivity with the terms URL, and attaches click and long-click handlers to the upgrade
 * button.
 */
package com.bravelin.easyscript.biz.membership

import android.app.Activity
import android.content.Intent
import androidx.core.graphics.toColorInt
import androidx.recyclerview.widget.LinearLayoutManager
import com.bravelin.easyscript.BaseApplication
import com.bravelin.easyscript.R
import com.bravelin.easyscript.base.BaseActivity
import com.bravelin.easyscript.base.util.ClickDispatcher
import com.bravelin.easyscript.base.util.LanguageUtil
import com.bravelin.easyscript.base.util.NavigationClickListener
import com.bravelin.easyscript.biz.WebViewActivity
import com.bravelin.easyscript.biz.home.AccountLongClickListener
import com.bravelin.easyscript.biz.home.ForwardingObserver
import com.bravelin.easyscript.biz.home.HomeItemClickListener
import com.bravelin.easyscript.databinding.ActivityMembershipUpgradeBinding
import com.bravelin.easyscript.entity.login.VipPackage
import com.bravelin.easyscript.widget.LeftRightSpaceItemDecoration
import config.AppConfig
import app.config.UserSession
import ext.formatNumber
import ext.setEnabledState
import ext.setGradientText
import ext.setVisible
import java.io.Serializable
import kotlinx.coroutines.launch
import util.ViewUtil
import com.blankj.utilcode.util.SizeUtils

class MembershipUpgradeActivity : BaseActivity<ActivityMembershipUpgradeBinding, MembershipUpgradeActivityViewModel>() {

    override val pageName: String = "会员订阅页_MembershipUpgradeActivity"

    override fun isFullScreen(): Boolean = true

    /**
     * Created on the first package emission; reading it earlier throws, which is why the observer
     * checks isInitialized before using it.
     */
    lateinit var adapter: VipPackageAdapter

    override fun createBinding() = ActivityMembershipUpgradeBinding.inflate(layoutInflater)

    override fun getViewModelClass(): Class<MembershipUpgradeActivityViewModel> {
        return MembershipUpgradeActivityViewModel::class.java
    }

    override fun initData() {
        // onShowLoading is nullable, so the loading step is skipped when no handler is set; it
        // runs before the fetch coroutine starts.
        viewModel.onShowLoading?.invoke()
        viewModel.launch {
            viewModel.fetchVipPackages()
        }
    }

    /**
     * Four dp sizes converted to pixels once, when the activity is constructed, and attached to
     * the package list in initView.
     */
    val spaceDecoration = LeftRightSpaceItemDecoration(SizeUtils.dp2px(0.0f), SizeUtils.dp2px(0.0f), SizeUtils.dp2px(10.0f), SizeUtils.dp2px(10.0f))

    override fun initView() {

        viewModel.packages.observe(this, ForwardingObserver({ values: List<VipPackage> ->

            if (!::adapter.isInitialized) {

                adapter = VipPackageAdapter(values.toMutableList()).apply {

                    val receiver = this@MembershipUpgradeActivity

                    // Reads the LiveData value rather than values; if it is null or empty the
                    // exception is swallowed and selectedPackage keeps its previous value, null on
                    // first load.
                    runCatching {
                        viewModel.selectedPackage = viewModel.packages.value!![0]
                    }

                    // Shows the description of the first package, matching the package preselected
                    // just above.
                    binding.mDescTv.text = data[0].desc()

                    setOnItemClickListener(HomeItemClickListener(1, this, receiver))
                }
                binding.mVipPackageRv.adapter = adapter
            } else {
                adapter.setNewData(values)
            }
        }, 1))

        binding.mBackBtn.setOnClickListener(NavigationClickListener(6, this))

        // The same isDomesticApp check also drives the first premium layout, pay icon, pay label,
        // icon tint, text layout state and upgrade button colour below.
        val imageResource = if (BaseApplication.AppAccess.isDomesticApp()) {
            R.mipmap.ic_membership_pineapple_bg
        } else {
            R.mipmap.ic_premium_bg
        }
        binding.mBgIv.setImageResource(imageResource)

        binding.mPremiumLayout0.setVisible(BaseApplication.AppAccess.isDomesticApp())

        // The second premium layout is always hidden
        binding.mPremiumLayout1.setVisible(BaseApplication.AppAccess.isTemporaryUnused && false)

        binding.mPremiumTv.setGradientText("#0075FF".toColorInt(), "#B25DFA".toColorInt())

        binding.mPayIv.setVisible(BaseApplication.AppAccess.isDomesticApp())

        binding.mPayTv.text = getString(if (BaseApplication.AppAccess.isDomesticApp()) R.string.agree_and_ali_pay else R.string.agree_and_pay)

        arrayListOf(
            binding.mIv0,
            binding.mIv1,
            binding.mIv2,
            binding.mIv3
        ).forEach {
            it.setColorFilter(
                if (BaseApplication.AppAccess.isDomesticApp()) "#DFFF76".toColorInt()
                else "#B537E8".toColorInt()
            )
        }

        binding.mTv0.text =
            if (LanguageUtil.isChinese()) {
                "快速写出标题、描述、文案、帖文！"
            } else {
                "Generate titles, descriptions, scripts and posts in seconds!"
            }

        // The word count comes from the session's credits limit; when creditsLimit is null,
        // formatNumber is called on null.
        binding.mTv1.text = if (LanguageUtil.isChinese()) {
            "每月${UserSession.creditsLimit?.vip_month_limit.formatNumber()}字"
        } else {
            "Generate up to ${UserSession.creditsLimit?.vip_month_limit.formatNumber()} words per month."
        }

        binding.mTv2.text = if (LanguageUtil.isChinese()) {
            "支持15种语言生成"
        } else {
            "Generate in 15+ languages."
        }

        binding.mTv3.text = if (LanguageUtil.isChinese()) {
            "优先客服支持"
        } else {
            "Priority customer support."
        }


        binding.mTvLayout2.setEnabledState(BaseApplication.AppAccess.isDomesticApp())

        // Unlike the texts above, which test isChinese, this chooses English only when the
        // language code is exactly "en"; any other language gets the Chinese text.
        binding.mPolicyTv.text =
            if (LanguageUtil.language == "en") {
                "Please read the Terms of Service before subscribing."
            } else {
                "开通会员前请阅读会员服务协议"
            }

        // Both phrases are registered even though the chosen text contains only one, so either
        // language's phrase opens the terms page.
        ViewUtil.setClickablePhrases(
            binding.mPolicyTv,
            arrayOf("Terms of Service", "会员服务协议"),
            ViewUtil.getThemeColor(this, R.attr.mainColor)
        ) { item: String ->
            when (item) {
                "Terms of Service", "会员服务协议" -> {
                    val activity: Activity? = this@MembershipUpgradeActivity
                    // The terms URL is read when the phrase is clicked, not when the view is set
                    // up.
                    val params = arrayOf<Pair<String, Any?>>("url" to AppConfig.termsUrl.value)
                    if (activity != null) {
                        val intent = Intent(this@MembershipUpgradeActivity, WebViewActivity::class.java)
                        val param = params[0]
                        // Only non-null values of supported types are passed as extras
                        if (param.second != null) {
                            // A type outside this list throws IllegalArgumentException and the
                            // activity is not started.
                            when (val value = param.second) {
                                is String -> intent.putExtra(param.first, value)
                                is Int -> intent.putExtra(param.first, value)
                                is Long -> intent.putExtra(param.first, value)
                                is Float -> intent.putExtra(param.first, value)
                                is Double -> intent.putExtra(param.first, value)
                                is Serializable -> intent.putExtra(param.first, value)
                                is IntArray -> intent.putExtra(param.first, value)
                                is LongArray -> intent.putExtra(param.first, value)
                                else -> throw IllegalArgumentException("startActivity<reified T : Activity> error: params contains non-defined type, please use activity.startActivity.")
                            }
                        }
                        activity.startActivity(intent)
                    }
                }
            }
        }

        binding.mVipPackageRv.apply {
            setHasFixedSize(true)
            // Horizontal, so the package cards scroll side by side.
            layoutManager = LinearLayoutManager(this@MembershipUpgradeActivity).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            addItemDecoration(spaceDecoration)
        }
        binding.mUpgradeBtn.apply {
            setCardBackgroundColor(
                if (BaseApplication.AppAccess.isDomesticApp()) {
                    "#027AFF".toColorInt()
                } else {
                    ViewUtil.getThemeColor(this@MembershipUpgradeActivity, R.attr.mainColor)
                }
            )
            setOnClickListener(ClickDispatcher(2, this, this@MembershipUpgradeActivity))
            setOnLongClickListener(AccountLongClickListener(AccountLongClickListener.UPGRADE_ENV, this@MembershipUpgradeActivity))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after the base class teardown in super.onDestroy.
        viewModel.clear()
    }
}
