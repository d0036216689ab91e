/*
 * Holds the process-wide application singleton and applies the stored language to the app and to
 * each activity as it is created. onCreate stores the instance in sApplication, which the
 * companion accessors and AppAccess read, so they must not run before it; it then registers
 * activityCallbacks and applies the locale. attachBaseContext gives WebView its own data directory
 * in any process whose name differs from getProcessSuffix. Subclasses supply the domestic-package
 * flag, network and SDK setup, the membership purchase flow and language-change handling, the last
 * reached through refreshStateAndReturnFalse.
 */
package com.bravelin.easyscript

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.bravelin.easyscript.base.util.LanguageUtil as MultiLanguageUtils
import com.bravelin.easyscript.biz.membership.MembershipUpgradeActivity
import com.bravelin.easyscript.entity.login.VipPackage
import java.util.Locale

/**
 * Application基础类
 */
abstract class BaseApplication : Application() {

    companion object {
        /**
         * Assigned in onCreate; every accessor here goes through it, and reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var sApplication: BaseApplication
        val instance get() = sApplication
        fun getApplication() = sApplication
        val AppConfig get() = AppAccess
        fun isDomesticApp() = AppAccess.isDomesticApp()

        @SuppressLint("PrivateApi")
        fun getCurrentActivity(): AppCompatActivity? {
            var topActivity: AppCompatActivity? = null
            var activityThread: Any
            val activityThreadClass = Class.forName("android.app.ActivityThread")

            val m = activityThreadClass.getMethod("currentActivityThread")
            activityThread = m.invoke(null)
            val activitiesField = activityThreadClass.getDeclaredField("mActivities")
            activitiesField.isAccessible = true
            val activities = activitiesField.get(activityThread) as Map<*, *>
            for (activityRecord in activities.values) {
                val activityRecordClass = activityRecord!!.javaClass
                val pausedField = activityRecordClass.getDeclaredField("paused")
                pausedField.isAccessible = true
                if (!pausedField.getBoolean(activityRecord)) {
                    val activityField = activityRecordClass.getDeclaredField("activity")
                    activityField.isAccessible = true
                    val activity = activityField.get(activityRecord)
                    if (activity is AppCompatActivity) topActivity = activity
                    break
                }
            }
            return topActivity
        }
    }

    /**
     * 是否国内包
     */
    abstract fun isDomesticApp(): Boolean

    /**
     * Subclass hook, run each time refreshStateAndReturnFalse is called, either directly or
     * through AppAccess.
     */
    abstract fun onLanguageChanged()
    fun refreshStateAndReturnFalse() = AppAccess.refreshStateAndReturnFalse()

    /** Called by MainActivity when the user is not VIP; does nothing by default. */
    open fun onUserNotVip() {}

    abstract fun initNetwork()

    abstract fun initSdks()

    abstract fun openMembershipUpgrade(activity: MembershipUpgradeActivity, vipPackage: VipPackage?)

    abstract fun getProcessSuffix(): String

    /**
     * Each new activity gets Chinese only for a stored "zh" and English for any other value.
     */
    private val activityCallbacks = object : ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            MultiLanguageUtils.applyLocale(
                activity, if (MultiLanguageUtils.language == "zh") Locale.CHINESE
                else Locale.ENGLISH
            )
        }

        override fun onActivityStarted(activity: Activity) {

        }

        override fun onActivityResumed(activity: Activity) {

        }

        override fun onActivityPaused(activity: Activity) {

        }

        override fun onActivityStopped(activity: Activity) {

        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

        }

        override fun onActivityDestroyed(activity: Activity) {

        }
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Application.getProcessName and WebView.setDataDirectorySuffix both exist only from API
        // 28, so older devices skip this step.
        if (Build.VERSION.SDK_INT >= 28) {
            val processName = getProcessName()
            // A process whose name differs from getProcessSuffix gets its own WebView data
            // directory, named after the process; the call must come before that process creates
            // any WebView.
            if (processName != getProcessSuffix()) {
                //不等于就是其他进程
                WebView.setDataDirectorySuffix(processName)
            }
        }
    }

    /**
     * Picks Chinese only for "zh" and English otherwise, as onActivityCreated does.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // AppAccess.getApplication() returns this same instance, which onCreate stored.
        MultiLanguageUtils.applyLocale(
            AppAccess.getApplication(),
            if (MultiLanguageUtils.language == "zh") Locale.CHINESE else Locale.ENGLISH
        )
    }

    override fun onCreate() {
        super.onCreate()
        // Set before the callbacks are registered, so instance, getApplication and AppAccess work
        // from here on, including during activity creation.
        sApplication = this
        registerActivityLifecycleCallbacks(activityCallbacks)
        MultiLanguageUtils.applyLocale(
            this, if (MultiLanguageUtils.language == "zh") Locale.CHINESE
            else Locale.ENGLISH
        )
    }


    object AppAccess {
        fun getApplication() = sApplication
        fun isDomesticApp() = getApplication().isDomesticApp()
        val isTemporaryUnused = false

        /**
         * 调用 onLanguageChanged 并返回 false
         */
        fun refreshStateAndReturnFalse(): Boolean {
            getApplication().onLanguageChanged()
            return false
        }
    }

}
