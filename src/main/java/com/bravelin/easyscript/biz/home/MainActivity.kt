/*
 * Runs the home screen: it holds a splash screen until startup routing is decided, shows a
 * two-page ViewPager2 with a bottom tab bar, and refreshes user data on resume and on EventBus
 * events. onCreate points PrefsStore at the common preferences file. It then opens PolicyActivity
 * or LoginActivity when the policy is not agreed or nobody is logged in. initView wires the pager
 * to the tabs. initData asks the view model for an update check and shows an update dialog unless
 * the user has already dismissed that version. Login, VIP purchase and resume each launch user
 * info and VIP info refreshes plus a resource refresh through the shared view model.
 */
package com.bravelin.easyscript.biz.home

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.AppUtils
import com.bravelin.easyscript.BaseApplication
import com.bravelin.easyscript.R
import com.bravelin.easyscript.base.BaseActivity
import com.bravelin.easyscript.base.BaseFragment
import com.bravelin.easyscript.base.BaseFragmentPagerAdapter
import com.bravelin.easyscript.base.util.PrefsStore
import com.bravelin.easyscript.biz.login.LoginActivity
import com.bravelin.easyscript.databinding.ActivityMainBinding
import com.bravelin.easyscript.entity.event.LoginSuccessEvent
import com.bravelin.easyscript.entity.event.VipPurchasedSuccessEvent
import com.bravelin.easyscript.entity.login.CheckAppUpdateResponse
import config.AppConfig
import app.config.UserSession
import app.config.isVip
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch
import util.LocaleStrings
import util.ViewUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : BaseActivity<ActivityMainBinding, MainActivityViewModel>() {

    override val pageName: String get() {
        return "主页_MainActivity"
    }

    override fun createBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    override fun getViewModelClass(): Class<MainActivityViewModel> {
        return MainActivityViewModel::class.java
    }

    lateinit var dashboardFragment: DashboardFragment
    lateinit var accountFragment: AccountFragment
    /**
     * Building this list also assigns dashboardFragment and accountFragment, so those lateinit
     * fields can only be read after fragments is first touched (initView does this). List order
     * fixes the page indices: 0 is the dashboard and 1 is the account page, matching
     * selectBottomNav and the tab click listeners.
     */
    private val fragments: ArrayList<BaseFragment<*, *>> by lazy {
        val list = ArrayList<BaseFragment<*, *>>()
        dashboardFragment = DashboardFragment()
        list.add(dashboardFragment)
        accountFragment = AccountFragment()
        list.add(accountFragment)
        list
    }

    lateinit var pagerAdapter: BaseFragmentPagerAdapter
    /**
     * The splash stays up while this is true; each onCreate branch sets it to false, so the splash
     * is released as soon as routing is decided.
     */
    val firstLaunch = AtomicBoolean(true)

    override fun onCreate(savedInstanceState: Bundle?) {

        installSplashScreen().setKeepOnScreenCondition {
            firstLaunch.get()
        }

        // 切换到公共配置文件
        if (PrefsStore.currentName != "EASY_SCRIPT_COMMON") {
            // The PolicyAgreed flag lives in the common file, so PrefsStore is switched before it
            // is read. The editor is recreated with it so that writes go to the same file, and
            // currentName skips the swap when it is already active.
            PrefsStore.sharedPreferences = BaseApplication.sApplication.getSharedPreferences(
                "EASY_SCRIPT_COMMON",
                Context.MODE_PRIVATE
            )
            PrefsStore.editor = PrefsStore.sharedPreferences.edit()
            PrefsStore.currentName = "EASY_SCRIPT_COMMON"
        }
        // A logged-in user who has agreed to the policy stays here. In the other two cases this
        // activity is not finished, so it remains below the started screen.
        if (!PrefsStore.sharedPreferences.getBoolean("PolicyAgreed", false)) {
            firstLaunch.compareAndSet(true, false)
            startActivity(Intent(this, PolicyActivity::class.java))
        } else if (UserSession.isLoggedIn()) {
            firstLaunch.compareAndSet(true, false)
        } else {
            firstLaunch.compareAndSet(true, false)
            startActivity(Intent(this, LoginActivity::class.java))
        }
        super.onCreate(savedInstanceState)
    }

    /**
     * The three refreshes run as separate coroutines; the VIP check below reads UserSession as it
     * stands when this handler runs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSuccess(event: LoginSuccessEvent) {
        with(viewModel) {
            launch { apiService.refreshUserInfo() }
            launch { apiService.refreshVipInfo() }
        }
        MainActivityViewModel.refreshData(viewModel)
        if (!UserSession.isVip()) {
            BaseApplication.sApplication.onUserNotVip()
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every return to the foreground, so a session that is no longer logged in is
        // passed through UserSession.logout each time.
        if (!UserSession.isLoggedIn()) {
            UserSession.logout(null)
        }
        with(viewModel) {
            launch { apiService.refreshUserInfo() }
            launch { apiService.refreshVipInfo() }
        }
        MainActivityViewModel.refreshData(viewModel)
        if (!UserSession.isVip()) {
            BaseApplication.sApplication.onUserNotVip()
        }
    }

    /**
     * Unlike login and resume, this path never calls onUserNotVip.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVipPurchasedSuccess(event: VipPurchasedSuccessEvent) {
        with(viewModel) {
            launch { apiService.refreshUserInfo() }
            launch { apiService.refreshVipInfo() }
        }
        MainActivityViewModel.refreshData(viewModel)
    }

    override fun initData() {

        // Example: installed code 10, server code 12, no stored value, so 10 < 12 and the dialog
        // shows. If 12 is stored under LatestUpdateIgnoreVersionCode, then 12 < 12 is false and no
        // dialog appears until the server reports 13.
        val onCheckAppUpdateResponse: (CheckAppUpdateResponse) -> Unit = { info ->
            val latestVersionCode = info.versionCode
            val currentAppVersionCode = AppUtils.getAppVersionCode()
            if (currentAppVersionCode < latestVersionCode) {
                // 切换到用户配置文件
                if (PrefsStore.currentName != "EASY_SCRIPT_USER") {
                    // This leaves PrefsStore on the user file afterwards, so any code that expects
                    // the common file must switch back, as onCreate does.
                    PrefsStore.sharedPreferences = BaseApplication.sApplication.getSharedPreferences(
                        "EASY_SCRIPT_USER",
                        Context.MODE_PRIVATE
                    )
                    PrefsStore.editor = PrefsStore.sharedPreferences.edit()
                    PrefsStore.currentName = "EASY_SCRIPT_USER"
                }

                // The default is the installed version code, so with nothing stored the check
                // falls back to the installed-versus-latest comparison above.
                val latestUpdateIgnoreVersionCode =
                    PrefsStore.sharedPreferences.getInt("LatestUpdateIgnoreVersionCode", AppUtils.getAppVersionCode())

                if (latestUpdateIgnoreVersionCode < info.versionCode) {
                    val title = LocaleStrings.pick("发现新版本:${info.version}", "App Update:${info.version}")
                    val message = info.description
                    val okText = LocaleStrings.pick("更新", "Update")
                    // The third argument (null) is the cancel text; cancelling runs
                    // SaveIgnoredVersionAction and confirming runs OpenUpdateDownloadAction, both
                    // built from the same response.
                    showDialog(
                        title,
                        message,
                        null,
                        okText,
                        onCancel = SaveIgnoredVersionAction(info),
                        onConfirm = OpenUpdateDownloadAction(info, this)
                    )
                }
            }
        }
        with(viewModel) {
            launch { apiService.checkAppUpdate(null, onCheckAppUpdateResponse) }
        }

    }

    companion object {
        /**
         * Index of the dashboard page in fragments.
         */
        const val defaultTab = 0
    }

    override fun initView() {

        // viewPager2初始化
        pagerAdapter = BaseFragmentPagerAdapter(fragments, supportFragmentManager, lifecycle)
        binding.mMainViewPager.apply {
            // 预加载并保留全部页面
            offscreenPageLimit = 100
            adapter = pagerAdapter
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Every page change resyncs the tab bar and refreshes every fragment that
                // implements Refreshable, not only the visible one.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    val currentItem = defaultTab
                    selectBottomNav(position)

                    fragments.forEach {
                        (it as? Refreshable)?.refresh()
                    }

                }
            })
        }

        // Tab indices must match the order of fragments.
        binding.mDashboardLayout.setOnClickListener(TabScrollClickListener(this, 0))
        binding.mAccountLayout.setOnClickListener(TabScrollClickListener(this, 1))

        // Only debuggable builds get the long-press handler on the account tab.
        if (AppConfig.isDebuggable()) {
            binding.mAccountLayout.setOnLongClickListener(
                AccountLongClickListener(
                    AccountLongClickListener.ENV_ONLY,
                    this
                )
            )
        }

    }

    /**
     * Both tabs are first reset to the theme text color, the outline icon and normal weight, then
     * the selected tab is highlighted and the pager is moved to it. Any position other than 0 or 1
     * leaves both tabs unhighlighted and the pager unchanged.
     */
    fun selectBottomNav(position: Int) {

        val tabList = listOf(binding.mDashboardIv, binding.mAccountIv)

        val tabTitleList = listOf(binding.mDashboardTv, binding.mAccountTv)

        tabList.forEach {
            it.setColorFilter(ViewUtil.getThemeColor(this, R.attr.homeTextColor))
        }
        tabList[0].setImageResource(R.drawable.ic_home_empty)
        tabList[1].setImageResource(R.drawable.ic_account)
        tabTitleList.forEach {
            it.setTextColor(ViewUtil.getThemeColor(this, R.attr.homeTextColor))
            it.paint.isFakeBoldText = false
        }

        when (position) {
            0 -> {
                binding.mDashboardIv.setColorFilter(ViewUtil.getThemeColor(this, R.attr.mainColor))
                binding.mDashboardIv.setImageResource(R.drawable.ic_home_filled)
                binding.mDashboardTv.paint.isFakeBoldText = true
                binding.mDashboardTv.setTextColor(ViewUtil.getThemeColor(this, R.attr.mainColor))
                binding.mMainViewPager.currentItem = 0
            }

            1 -> {
                binding.mAccountIv.setColorFilter(ViewUtil.getThemeColor(this, R.attr.mainColor))
                binding.mAccountIv.setImageResource(R.drawable.ic_account_filled)
                binding.mAccountTv.paint.isFakeBoldText = true
                binding.mAccountTv.setTextColor(ViewUtil.getThemeColor(this, R.attr.mainColor))
                binding.mMainViewPager.currentItem = 1
            }
        }

    }

    /**
     * Fragments implement this to be refreshed on every page change.
     */
    interface Refreshable {
        fun refresh()
    }

    override fun onBackPressed() {
        // When another activity of the app sits below this one, back does not return to it: every
        // task of the app is finished and removed instead.
        if (isTaskRoot) {
            super.onBackPressed()
        } else {
            val activityManager =
                BaseApplication.sApplication.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            for (task in activityManager.appTasks) {
                task.finishAndRemoveTask()
            }
        }
    }

}
