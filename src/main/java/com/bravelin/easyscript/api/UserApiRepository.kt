/*
 * Wraps the remote user API: each suspend method runs one call through safeApiCall, then on
 * success stores the data in UserSession, posts an EventBus update event or saves tokens, and
 * finally invokes the optional callback. Verification-code requests are signed on the client.
 * buildSign hashes a slice of account, server key, timestamp and nonce. buildToken combines that
 * sign with AES-encrypted digests. The server key from fetchServerKey is passed in by the caller.
 * Profile loaders return null without calling the network when no user is logged in.
 * loginAndLoadUser chains login, token saving and both profile loaders in that order.
 */
package com.bravelin.easyscript.api

import android.content.Context
import android.util.Log
import com.bravelin.easyscript.BaseApplication
import com.bravelin.easyscript.base.service.ApiFactory
import com.bravelin.easyscript.base.service.BaseRepository
import com.bravelin.easyscript.base.service.Result2
import com.bravelin.easyscript.base.util.PrefsStore
import com.bravelin.easyscript.entity.BasicResponse
import com.blankj.utilcode.util.EncryptUtils
import com.bravelin.easyscript.entity.event.UserInfoUpdateEvent
import com.bravelin.easyscript.entity.event.UserResourceInfoUpdateEvent
import com.bravelin.easyscript.entity.event.UserSubscriptionInfoUpdateEvent
import com.bravelin.easyscript.entity.login.CheckAppUpdateResponse
import com.bravelin.easyscript.entity.login.CreditsLimit
import com.bravelin.easyscript.entity.login.InviteInfo
import com.bravelin.easyscript.entity.login.RefreshTokenResponse
import com.bravelin.easyscript.entity.login.SendEmailRequest
import com.bravelin.easyscript.entity.login.SendVerifyCodeRequest
import com.bravelin.easyscript.entity.login.UserInfo
import com.bravelin.easyscript.entity.login.UserResourceInfo
import com.bravelin.easyscript.entity.login.VipPackage
import com.bravelin.easyscript.entity.login.VipSubscription
import org.greenrobot.eventbus.EventBus
import app.config.UserSession
import util.LocaleStrings
import java.util.UUID

class UserApiRepository : BaseRepository() {
    
    /**
     * Lazy, so the Retrofit-style service is only created on the first use of api, not when the
     * repository is built.
     */
    private val apiLazy = lazy { ApiFactory.createService(UserApi::class.java) }
    internal val api: UserApi get() = apiLazy.value

    /**
     * Forces exactly 16 characters for use as an AES key: "abc" becomes "abc" plus thirteen '0's,
     * and longer text is cut to its first 16 characters.
     */
    private fun padTo16(text: String): String =
        text.padEnd(16, '0').take(16)

    private fun encryptAes(data: String, key: String): String =
        String(EncryptUtils.encryptAES2Base64(data.toByteArray(), key.toByteArray(), "AES/ECB/PKCS5Padding", null))

    /**
     * Timestamp and account are nullable, so string concatenation writes them as "null" in the
     * payload when absent.
     */
    private fun buildSign(account: String?, serverKey: String, nonce: String, timestamp: Long?): String {
        val payload = account + serverKey + timestamp + nonce
        // Offset into the payload taken from the account's first character
        val offset = try {
            (account?.first()?.digitToInt() ?: 0) % 5
        } catch (e: Throwable) {
            // Non-digit first characters make digitToInt throw and land here: 'a' gives (97 - 48)
            // % 5 = 4, while characters below '0' give a negative remainder.
            try {
                (account?.first()!!.code - 48) % 5
            } catch (e: Throwable) {
                // Reached when the account is empty, because first() throws on both paths. A null
                // account never gets here, since the safe call already yields 0.
                0
            }
        }
        // Negative offsets from the fallback are clamped to 0. An offset up to 4 assumes the
        // payload is longer than that, which the server key and timestamp text normally ensure.
        val prefix = payload.substring(if (offset >= 0) offset else 0)
        return LocaleStrings.digest(prefix)
    }

    private fun buildToken(account: String?, nonce: String, sign: String, serverKey: String): String {
        // No token is built for a missing or blank account, and the request is sent with an empty
        // token.
        if (account.isNullOrBlank()) {
            return ""
        }

        // Each segment hashes its input with a distinct suffix digit. Segments 2 to 4 are
        // AES-encrypted under three keys derived from the account: padded, padded then reversed,
        // and reversed then padded.
        val segment1 = LocaleStrings.digest("${serverKey}1")
        val segment2 = encryptAes(LocaleStrings.digest("${account}2"), padTo16(account))
        val segment3 = encryptAes(LocaleStrings.digest("${sign}3"), padTo16(account).reversed())
        val segment4 = encryptAes(LocaleStrings.digest("${nonce}4"), padTo16(account.reversed()))
        return LocaleStrings.digest(segment1 + segment2 + segment3 + segment4)
    }

    suspend fun fetchServerKey(onServerKey: ((String) -> Unit)?): Result2<String> {
        val result = safeApiCall(true) {
            api.getServerKey()
        }

        if (result is Result2.Success) {
            onServerKey?.invoke(result.data)
        }

        return result
    }

    suspend fun reqEmailVerifyCode(email: String?, serverKey: String, result: ((BasicResponse) -> Unit)?): Result2<BasicResponse> {
        val apiResult = safeApiCall(true) {
            // A fresh nonce and a seconds-based timestamp are made on every call, and the sign and
            // token are rebuilt from them. A request therefore can't be replayed with cached
            // values.
            val nonce = UUID.randomUUID().toString()
            val timestamp = System.currentTimeMillis() / 1000
            val sign = buildSign(email, serverKey, nonce, timestamp)
            val encryptedToken = buildToken(email, nonce, sign, serverKey)
            api.sendEmailVerifyCode(SendEmailRequest(email, nonce, timestamp, sign, encryptedToken))
        }

        if (apiResult is Result2.Success) {
            result?.invoke(apiResult.data)
        }

        return apiResult
    }

    suspend fun reqVerifyCode(loginType: String?, account: String?, serverKey: String, result: ((BasicResponse) -> Unit)?): Result2<BasicResponse> {
        val apiResult = safeApiCall(true) {
            val nonce = UUID.randomUUID().toString()
            val timestamp = System.currentTimeMillis() / 1000
            val sign = buildSign(account, serverKey, nonce, timestamp)
            val encryptedToken = buildToken(account, nonce, sign, serverKey)
            api.sendVerifyCode(SendVerifyCodeRequest(account, nonce, timestamp, sign, encryptedToken, loginType))
        }

        if (apiResult is Result2.Success) {
            result?.invoke(apiResult.data)
        }

        return apiResult
    }

    suspend fun loginByCode(
        loginType: String,
        account: String?,
        verifyCode: String,
        onSuccess: ((RefreshTokenResponse) -> Unit)?,
        onError: (() -> Unit)?
    ): Result2<RefreshTokenResponse> {
        val result = safeApiCall(true) {
            LoginLambda(this, loginType, account, verifyCode)()
        }

        if (result is Result2.Success) {
            // Tokens are persisted before onSuccess, so the callback can already make
            // authenticated calls.
            UserSession.saveTokens(result.data.token, result.data.refreshToken)
            onSuccess?.invoke(result.data)
        } else {
            onError?.invoke()
        }

        return result
    }

    suspend fun getMembership(result: ((List<VipPackage>) -> Unit)?): Result2<List<VipPackage>> {
        val apiResult = safeApiCall(true) {
            api.getVipPackages()
        }

        if (apiResult is Result2.Success) {
            result?.invoke(apiResult.data)
        }

        return apiResult
    }

    /**
     * Both return null when logged out and otherwise refresh UserSession and post events without a
     * callback.
     */
    suspend fun refreshUserInfo() = getUserInfo(null)
    suspend fun refreshVipInfo() = getVipSubscriptions(null)

    suspend fun getUserInfo(result: ((UserInfo) -> Unit)?): Result2<UserInfo>? {
        if (!UserSession.isLoggedIn()) {
            return null
        }

        val apiResult = safeApiCall(true) {
            api.getUserInfo()
        }

        if (apiResult is Result2.Success) {
            // The session is updated before the event is posted, so subscribers reading
            // UserSession see the new data.
            UserSession.userInfo = apiResult.data
            EventBus.getDefault().post(UserInfoUpdateEvent())
            result?.invoke(apiResult.data)
        }

        return apiResult
    }

    suspend fun getVipSubscriptions(result: ((VipSubscription?) -> Unit)?): Result2<List<VipSubscription>>? {
        if (!UserSession.isLoggedIn()) {
            return null
        }

        val apiResult = safeApiCall(true) {
            api.getVipSubscriptions()
        }

        if (apiResult is Result2.Success) {
            try {
                // Only the first subscription is kept. An empty list throws IndexOutOfBounds and
                // falls into the catch, which clears the stored subscription. Anything thrown by
                // the event post or the callback also lands there, and result is then called a
                // second time with null.
                val subscription = apiResult.data[0]
                UserSession.vipSubscription = subscription
                EventBus.getDefault().post(UserSubscriptionInfoUpdateEvent())
                result?.invoke(subscription)
            } catch (e: Throwable) {
                UserSession.vipSubscription = null
                EventBus.getDefault().post(UserSubscriptionInfoUpdateEvent())
                result?.invoke(null)
                Log.e("EasyScript", "error: get vipSubscriptions is empty")
            }
        }

        return apiResult
    }

    suspend fun getResourceInfo(result: ((UserResourceInfo) -> Unit)?): Result2<UserResourceInfo>? {
        if (!UserSession.isLoggedIn()) {
            return null
        }

        val apiResult = safeApiCall(true) {
            api.getResourceInfo()
        }

        if (apiResult is Result2.Success) {
            UserSession.userResourceInfo = apiResult.data
            EventBus.getDefault().post(UserResourceInfoUpdateEvent())
            result?.invoke(apiResult.data)
        }

        return apiResult
    }

    suspend fun getInviteInfo(result: ((String?) -> Unit)?): Result2<InviteInfo>? {
        if (!UserSession.isLoggedIn()) {
            return null
        }

        val apiResult = safeApiCall(true) {
            api.getInviteInfo()
        }

        if (apiResult is Result2.Success) {
            // The invite code is stored in the session even when null or blank. Only a non-blank
            // code is also written to preferences.
            UserSession.myInviteCode = apiResult.data.invite_code
            val code = apiResult.data.invite_code
            if (!code.isNullOrBlank()) {
                // PrefsStore is switched to the "EASY_SCRIPT_USER" preferences file when another
                // file is active, and it stays switched after this method returns.
                if (PrefsStore.currentName != "EASY_SCRIPT_USER") {
                    PrefsStore.sharedPreferences = BaseApplication.sApplication.getSharedPreferences("EASY_SCRIPT_USER", Context.MODE_PRIVATE)
                    PrefsStore.editor = PrefsStore.sharedPreferences.edit()
                    PrefsStore.currentName = "EASY_SCRIPT_USER"
                }

                PrefsStore.put(code, "my_invite_code")
            }
            result?.invoke(apiResult.data.invite_code)
        }

        return apiResult
    }

    suspend fun getCreditsLimit(result: ((CreditsLimit) -> Unit)?): Result2<CreditsLimit>? {
        if (!UserSession.isLoggedIn()) {
            return null
        }

        val apiResult = safeApiCall(true) {
            api.getCreditsLimit()
        }

        if (apiResult is Result2.Success) {
            UserSession.creditsLimit = apiResult.data
            result?.invoke(apiResult.data)
        }

        return apiResult
    }

    suspend fun loginWithEmail(
        email: String,
        verifyCode: String,
        testMode: Boolean,
        onSuccess: ((RefreshTokenResponse) -> Unit)?,
        onError: (() -> Unit)?
    ): Result2<RefreshTokenResponse> {
        val apiResult = safeApiCall(true) {
            EmailLoginLambda(this, email, verifyCode, testMode)()
        }

        if (apiResult is Result2.Success) {
            UserSession.saveTokens(apiResult.data.token, apiResult.data.refreshToken)
            onSuccess?.invoke(apiResult.data)
        } else {
            onError?.invoke()
        }

        return apiResult
    }

    suspend fun checkAppUpdate(onError: (() -> Unit)?, onSuccess: ((CheckAppUpdateResponse) -> Unit)?): Result2<CheckAppUpdateResponse> {
        // The only call here made with safeApiCall(false). On failure just onError runs, and any
        // previous checkAppUpdateResponse is kept.
        val apiResult = safeApiCall(false) {
            api.getAppUpdateInfo()
        }

        if (apiResult is Result2.Success) {
            UserSession.checkAppUpdateResponse = apiResult.data
            onSuccess?.invoke(apiResult.data)
        } else {
            onError?.invoke()
        }

        return apiResult
    }

    suspend fun loginAndLoadUser(
        account: String?,
        verifyCode: String,
        onSuccess: ((RefreshTokenResponse) -> Unit)?,
        onError: (() -> Unit)?
    ): Result2<RefreshTokenResponse> {
        val result = safeApiCall(true) {
            // Uses the email login path with testMode off, even though the parameter is called
            // account.
            EmailLoginLambda(this, account, verifyCode, false)()
        }

        if (result !is Result2.Success) {
            onError?.invoke()
            return result
        }

        // Saved first, so both loaders below see the new session.
        UserSession.saveTokens(result.data.token, result.data.refreshToken)
        // Their results are ignored, so onSuccess runs even when loading the subscription or the
        // profile fails.
        getVipSubscriptions(null)
        getUserInfo(null)

        onSuccess?.invoke(result.data)

        return result
    }

    suspend fun cancelVipSubscription(sid: String?, sType: String?, onSuccess: ((BasicResponse) -> Unit)?, onError: (() -> Unit)?): Result2<BasicResponse> {
        val apiResult = safeApiCall(true) {
            CancelSubscriptionSuspendLambda(this, sid, sType)()
        }

        if (apiResult is Result2.Success) {
            onSuccess?.invoke(apiResult.data)
        } else {
            onError?.invoke()
        }

        return apiResult
    }

    suspend fun deleteAccount(deleteReason: MutableList<String>, suggestion: String, onSuccess: ((BasicResponse) -> Unit)?, onError: (() -> Unit)?): Result2<BasicResponse> {
        val apiResult = safeApiCall(true) {
            CancelAccountSuspendLambda(this, deleteReason, suggestion)()
        }

        if (apiResult is Result2.Success) {
            // onSuccess runs before the logout call, so the callback executes while the session is
            // still in place.
            onSuccess?.invoke(apiResult.data)
            UserSession.logout(null)
        } else {
            onError?.invoke()
        }

        return apiResult
    }
}
