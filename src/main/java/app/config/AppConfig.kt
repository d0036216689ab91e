/*
 * Holds the app's environment choice and the URLs and device details that depend on it. appEnv is
 * read from the common preferences file when the object first loads. The API base URL, the privacy
 * and terms URLs and the DeviceInfo are each built lazily on first use and then kept for the life
 * of the process. Because of that, switchEnvironment saves the new value and restarts the process
 * so every lazy value is built again. PrefsStore holds one current preferences file, which
 * UserSession also switches, so each read or write here calls selectCommonPrefs first.
 */
package app.config

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.util.Log
import com.bravelin.easyscript.BaseApplication
import com.bravelin.easyscript.base.util.LanguageUtil
import com.bravelin.easyscript.base.util.PrefsStore
import com.bravelin.easyscript.biz.home.MainActivity
import com.bravelin.easyscript.entity.login.DeviceInfo

/**
 * App Configuration — single source of truth for environment and app-wide settings.
 *
 * Environment management:
 * - appEnv = 0 means production, appEnv = 1 means test
 * - Changing environment requires app restart to take effect
 */
object AppConfig {

    /**
     * Any stored value other than the Int 0, including null, selects the test URLs and ENV_TEST.
     */
    var appEnv: Any? = run {
        selectCommonPrefs()
        PrefsStore.SpHelper[0, "APP_ENV"]
    }

    /**
     * The URL is fixed on first access, so a later change to appEnv in the same process does not
     * change it; only a restart does.
     */
    @JvmField
    val apiBaseUrl = lazy(ApiUrlProvider)

    private object ApiUrlProvider : () -> String {
        // The JVM property easyscript.apiBaseUrl, when set, replaces the URLs below (stand-in server).
        override operator fun invoke(): String = System.getProperty("easyscript.apiBaseUrl") ?: when {
            // The domestic or global build is checked before the environment, giving four URLs.
            // For example, a global build with appEnv 1 gets the global test URL.
            BaseApplication.AppAccess.isDomesticApp() -> when (appEnv) {
                0 -> "https://api.site-cn.example/api/"
                else -> "https://cn-test.site-dev.example/api/"
            }
            else -> when (appEnv) {
                0 -> "https://api.site-global.example/api/"
                else -> "https://global-test.site-dev.example/api/"
            }
        }
    }

    /**
     * The language is checked only on first access, so changing the language later in the same
     * process keeps the URL already chosen.
     */
    val privacyPolicyUrl = lazy(PrivacyPolicyUrlProvider)

    private object PrivacyPolicyUrlProvider : () -> String {
        override operator fun invoke(): String = when {
            BaseApplication.AppAccess.isDomesticApp() -> when (LanguageUtil.isChinese()) {
                true  -> "https://app.site-cn.example/privacy-policy-cn.html"
                false -> "https://app.site-cn.example/privacy-policy.html"
            }
            else -> when (LanguageUtil.isChinese()) {
                true  -> "https://app.site-global.example/privacy-policy-cn.html"
                false -> "https://app.site-global.example/privacy-policy.html"
            }
        }
    }

    val termsUrl = lazy(TermsUrlProvider)

    private object TermsUrlProvider : () -> String {
        override operator fun invoke(): String = when {
            BaseApplication.AppAccess.isDomesticApp() -> when (LanguageUtil.isChinese()) {
                true  -> "https://app.site-cn.example/terms-service-cn.html"
                false -> "https://app.site-cn.example/terms-service.html"
            }
            else -> when (LanguageUtil.isChinese()) {
                true  -> "https://app.site-global.example/terms-service-cn.html"
                false -> "https://app.site-global.example/terms-service.html"
            }
        }
    }

    /**
     * Unlike the lazy URLs, this one is computed when AppConfig loads. It has no language variant.
     */
    val faqUrl: String = when {
        BaseApplication.AppAccess.isDomesticApp() -> "https://www.site-cn.example/FAQ.html"
        else -> "https://site-global.example/FAQ.html"
    }

    val deviceInfo = lazy(DeviceInfoProvider)

    private object DeviceInfoProvider : () -> DeviceInfo {
        override operator fun invoke(): DeviceInfo {
            val deviceInfo = DeviceInfo().apply {
                apiVersion = Build.VERSION.SDK_INT.toString()
                deviceModel = Build.MODEL
                val mScreenLayout = BaseApplication.AppAccess.getApplication().getResources().getConfiguration().screenLayout
                // The masked size is compared against SCREENLAYOUT_SIZE_LARGE, so LARGE and XLARGE
                // report "pad". SIZE_NORMAL (2) is below LARGE (3) and reports "phone".
                if ((mScreenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
                    deviceType = "pad"
                } else {
                    deviceType = "phone"
                }
                language = LanguageUtil.language
                androidID = ""
                packageName = BaseApplication.AppAccess.getApplication().getPackageName()
                val memInfo = ActivityManager.MemoryInfo()
                val activityManager = BaseApplication.AppAccess.getApplication().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                activityManager.getMemoryInfo(memInfo)
                // This uses appEnv as it is when DeviceInfo is first built.
                environment = if (appEnv == 0) "ENV_PRODUCT" else "ENV_TEST"
                var channelName = "Unknown"
                try {
                    // The channel comes from the APP_CHANNEL manifest meta-data. It stays
                    // "Unknown" when that key is missing or the package lookup throws
                    // NameNotFoundException.
                    val ai = BaseApplication.AppAccess.getApplication().getPackageManager().getApplicationInfo(BaseApplication.AppAccess.getApplication().getPackageName(), PackageManager.GET_META_DATA)
                    if (ai != null) {
                        channelName = ai.metaData.getString("APP_CHANNEL") ?: "Unknown"
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                }
                this.channelName = channelName
                try {
                    val info = BaseApplication.AppAccess.getApplication().getPackageManager()
                        .getPackageInfo(BaseApplication.AppAccess.getApplication().getPackageName(), 0)
                    // If this lookup throws, the error is only logged and both version fields keep
                    // their defaults.
                    apkVersionName = info.versionName
                    apkVersionCode = info.versionCode
                } catch (t: Throwable) {
                    Log.e("EasyScript", "can not get apkVersionName:$t")
                }
            }
            return deviceInfo
        }
    }

    fun getApiBaseUrl(): String = apiBaseUrl.value

    /**
     * Only 0 and 1 are saved. Any other value skips saving but still restarts the process below,
     * so the app comes back with the stored environment.
     */
    fun switchEnvironment(newEnv: Int) {
        when (newEnv) {
            0 -> {
                appEnv = 0
                selectCommonPrefs()
                // The value must be written before the process is killed so that the next launch
                // reads it.
                PrefsStore.putCommit(appEnv, "APP_ENV")
            }
            1 -> {
                appEnv = 1
                selectCommonPrefs()
                PrefsStore.putCommit(appEnv, "APP_ENV")
            }
        }

        // Relaunch MainActivity in a fresh task, then kill the current process
        BaseApplication.AppAccess.getApplication()
        val currentActivity = BaseApplication.getCurrentActivity()
        currentActivity?.let { activity ->
            val intent = Intent(activity, MainActivity::class.java)
            // FLAG_ACTIVITY_CLEAR_TASK takes effect only together with FLAG_ACTIVITY_NEW_TASK.
            // Together they start MainActivity as the root of a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
        }
        // This runs even when there is no current activity, in which case nothing is relaunched.
        android.os.Process.killProcess(android.os.Process.myPid())
    }

    /**
     * Any exception while reading applicationInfo is treated as not debuggable.
     */
    fun isDebuggable(): Boolean = try {
        (BaseApplication.AppAccess.getApplication().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
    } catch (e: Exception) {
        false
    }

    var cachedText: String = ""

    // Points PrefsStore at the common preferences file unless it is already selected
    private fun selectCommonPrefs() {
        // PrefsStore is switched and its editor recreated only when another file is current. This
        // keeps repeated calls cheap while still undoing a switch made elsewhere.
        if (PrefsStore.currentName != "EASY_SCRIPT_COMMON") {
            PrefsStore.sharedPreferences = BaseApplication.sApplication.getSharedPreferences(
                "EASY_SCRIPT_COMMON", Context.MODE_PRIVATE
            )
            PrefsStore.editor = PrefsStore.sharedPreferences.edit()
            PrefsStore.currentName = "EASY_SCRIPT_COMMON"
        }
    }
}
