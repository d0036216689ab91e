/*
 * Runs an Alipay payment for a prepared order string and reports the outcome through one of three
 * optional callbacks, which run on the main thread after the pay call returns.
 */
package com.bravelin.easyscript.domestic

import com.alipay.sdk.app.PayTask
import com.bravelin.easyscript.BaseApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 支付宝支付（协程版），结果回调在主线程执行
 */
suspend fun aliPay(
    orderInfo: String,
    onSuccess: (() -> Unit)? = null,
    onCancel: (() -> Unit)? = null,
    onFail: (() -> Unit)? = null,
) {
    val activity = BaseApplication.getCurrentActivity()
    val alipay = PayTask(activity)
    val result = alipay.payV2(orderInfo, true)

    withContext(Dispatchers.Main) {
        // Any status other than 9000 or 6001, including a missing key, goes to onFail.
        when (result["resultStatus"]) {
            "9000" -> {
                onSuccess?.invoke()
            }
            "6001" -> {
                // 取消
                onCancel?.invoke()
            }
            else -> {
                onFail?.invoke()
            }
        }
    }
}
