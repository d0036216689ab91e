package app.config

import android.content.Context
import android.content.Intent
import com.bravelin.easyscript.BaseApplication
import com.bravelin.easyscript.base.util.PrefsStore
import com.bravelin.easyscript.biz.login.LoginActivity
import com.bravelin.easyscript.entity.event.LoginSuccessEvent
import com.bravelin.easyscript.entity.login.CheckAppUpdateResponse
import com.bravelin.easyscript.entity.login.CreditsLimit
import com.bravelin.easyscript.entity.login.UserInfo
import com.bravelin.easyscript.entity.login.UserResourceInfo
import com.bravelin.easyscript.entity.login.VipSubscription
import org.greenrobot.eventbus.EventBus

/**
 * User session management — token storage, cached user data,
 * invite codes and the logout flow.
 */
object UserSession {
    // In-memory cache fields
    @JvmField
    var userToken: String = ""
    var userInfo: UserInfo? = null
    var vipSubscription: VipSubscription? = null
    var userResourceInfo: UserResourceInfo? = null
    var checkAppUpdateResponse: CheckAppUpdateResponse? = null
    var creditsLimit: CreditsLimit? = null

    // The message the login screen shows after a logout, and the invite code
    var pendingLoginMessage: String? = null
    var myInviteCode: String? = null

    /**
     * Runs on first access to UserSession. A missing key yields an empty string, not null.
     */
    init {
        // Token loading
        selectUserPrefs()
        userToken = PrefsStore.sharedPreferences.getString("USER_TOKEN", "") ?: ""

        // Load myInviteCode from SP
        selectUserPrefs()
        myInviteCode = PrefsStore.sharedPreferences.getString("my_invite_code", "")
    }

    fun getRefreshToken(): String {
        selectUserPrefs()
        return PrefsStore.sharedPreferences.getString("USER_REFRESH_TOKEN", "") ?: ""
    }

    /**
     * Logged in means a non-blank token, from the cache or, if that is blank, from prefs.
     */
    fun isLoggedIn(): Boolean = getUserToken().isNotBlank()

    val isVip: Boolean
        get() = userInfo?.is_vip == true

    fun getUserToken(): String {
        // Only a blank cache is reloaded. A non-blank cached token is never re-read from prefs.
        if (userToken.isBlank()) {
            selectUserPrefs()
            userToken = PrefsStore.sharedPreferences.getString("USER_TOKEN", "") ?: ""
        }
        return userToken
    }

    fun saveTokens(accessToken: String?, refreshToken: String?) {
        // User info is cleared on every call, even when both tokens are null.
        userInfo = null
        selectUserPrefs()
        PrefsStore.putCommit("", "USER_INFO")

        // A null token leaves the stored value untouched, while "" overwrites it (as logout does).
        accessToken?.let {
            userToken = it
            selectUserPrefs()
            PrefsStore.putCommit(it, "USER_TOKEN")
        }
        refreshToken?.let {
            selectUserPrefs()
            PrefsStore.put(it, "USER_REFRESH_TOKEN")
            selectUserPrefs()
            PrefsStore.putCommit(it, "USER_REFRESH_TOKEN")
        }
        // Posted when a token is saved, not for the clearing call from logout.
        if (!accessToken.isNullOrBlank()) EventBus.getDefault().post(LoginSuccessEvent())
    }

    fun logout(message: String?) {
        // Clear in-memory token
        userToken = ""
        // Clear SP tokens
        saveTokens("", "")
        // Clear SP user info
        selectUserPrefs()
        PrefsStore.put("", "USER_INFO")

        // Keep the message for the login screen if none is pending
        if (pendingLoginMessage.isNullOrBlank()) {
            // An existing pending message takes precedence over the one passed in.
            pendingLoginMessage = message
        }

        // Navigate to LoginActivity from top activity
        BaseApplication.AppAccess.getApplication()
        val topActivity = BaseApplication.getCurrentActivity()
        // No navigation when there is no current activity or LoginActivity is already on top.
        if (topActivity != null && topActivity !is LoginActivity) {
            // Start LoginActivity
            BaseApplication.getCurrentActivity()?.let { current ->
                topActivity.startActivity(
                    Intent(current, LoginActivity::class.java),
                )
            }
            // Finish the top activity if it is the task root
            if (topActivity.isTaskRoot) {
                // A top activity that is not the task root stays in the back stack beneath
                // LoginActivity.
                topActivity.finish()
            }
        }
    }

    // Points PrefsStore at the user preferences file unless it is already selected
    private fun selectUserPrefs() {
        // Shares PrefsStore with AppConfig, so each access reselects this file before reading or
        // writing.
        if (PrefsStore.currentName != "EASY_SCRIPT_USER") {
            PrefsStore.sharedPreferences = BaseApplication.sApplication.getSharedPreferences(
                "EASY_SCRIPT_USER", Context.MODE_PRIVATE
            )
            PrefsStore.editor = PrefsStore.sharedPreferences.edit()
            PrefsStore.currentName = "EASY_SCRIPT_USER"
        }
    }
}

/** Call forms of UserSession members some callers use. */
fun UserSession.isVip() = isVip
fun UserSession.getUserInfo() = userInfo
fun UserSession.getVipSubscription() = vipSubscription
