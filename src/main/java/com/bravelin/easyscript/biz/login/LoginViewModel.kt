/*
 * Throttles and sends verification-code requests for the login screen. lastAccount and
 * countdownSeconds together decide whether a request may go out. Each accepted request launches
 * two coroutines in this view model's scope. One runs countDown, and the other fetches a server
 * key and then calls verifyCodeRequest with it.
 */
package com.bravelin.easyscript.biz.login

import com.bravelin.easyscript.R
import com.bravelin.easyscript.api.UserApiRepository
import com.bravelin.easyscript.base.BaseViewModel
import com.bravelin.easyscript.base.util.LanguageUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils

class LoginViewModel : BaseViewModel() {
    private val apiLazy: UserApiRepository by lazy { UserApiRepository() }

    /**
     * A value below 60, together with a matching lastAccount, blocks the next request.
     */
    var countdownSeconds = 60
    /**
     * Keeps the running countdown so a later request can cancel it.
     */
    var verifyJob: Job? = null
    var lastAccount: String? = null

    /**
     * 请求验证码
     */
    fun requestVerifyCode(loginType: String?, account: String?, showToast: Boolean) {
        // Null or blank accounts are ignored, with no toast and no request.
        account?.takeIf { it.isNotBlank() }?.let {
            // For example, with the countdown at 42 and the same account, a request with showToast
            // true gets a wait-42-seconds toast. A different account passes even at 42.
            if (countdownSeconds < 60 && account == lastAccount) {
                // 如果倒计时未结束且账号相同，提示用户稍后重试
                if (showToast) {
                    val text = if (LanguageUtil.isChinese()) {
                        // 中文提示
                        "请在${countdownSeconds}秒后再请求验证码"
                    } else {
                        // 英文提示
                        "Please wait $countdownSeconds seconds before requesting a new verify code"
                    }
                    ToastUtils.showShort(text)
                }
                // Because let is inline, this returns from requestVerifyCode itself.
                return
            }
            // 请求验证码
            ToastUtils.showShort(StringUtils.getString(R.string.new_code_sent))
            // Stored before launching, so the next call compares against this account.
            lastAccount = account
            // A countdown still running for another account ends; this account's starts from 60.
            verifyJob?.cancel()
            countdownSeconds = 60
            verifyJob = launch {
                countDown(this@LoginViewModel)
            }
            launch {
                val api = getApi()
                // The code request starts only inside the fetchServerKey callback and receives
                // its result.
                api.fetchServerKey {
                    launch {
                        verifyCodeRequest(
                            this@LoginViewModel,
                            loginType,
                            account,
                            it
                        )
                    }
                }
            }
        }
    }

    fun getApi(): UserApiRepository {
        return apiLazy
    }
}
