/*
 * Drives a VIP purchase through Alipay. purchaseVip stores a fresh order number in AliPayHelper,
 * asks the server for a payment order, runs aliPay on the IO dispatcher, and on success launches
 * verifyPurchase in the activity's scope. verifyPurchase waits, then queries the payment status
 * using both the server order number and the local one. It shows either a receipt dialog or the
 * unconfirmed-order dialog. Every failure path dismisses the loading indicator that the caller
 * showed before starting.
 */
package com.bravelin.easyscript.domestic

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.bravelin.easyscript.BaseApplication
import com.bravelin.easyscript.R
import com.bravelin.easyscript.base.BaseActivity
import com.bravelin.easyscript.entity.event.VipPurchasedSuccessEvent
import com.bravelin.easyscript.entity.login.VipPackage
import com.bravelin.easyscript.entity.pay.CreatePurchaseOrderResponse
import app.config.UserSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * 购买VIP（协程版）
 */
suspend fun CoroutineScope.purchaseVip(
    vipPackage: VipPackage,
    source: String?,
    activity: BaseActivity<*, *>,
) {
    // This is generated before the request, so the same value is sent as order_no here and later
    // as query_order_no in verifyPurchase.
    AliPayHelper.currentOrderNo = java.util.UUID.randomUUID().toString()
    // Only a non-blank codeUrl starts the Alipay flow; a blank one ends it as a failed order.
    AliPayHelper.apiService.submitPayment(
        package_name = vipPackage.identifier,
        gateway = "alipay",
        order_no = AliPayHelper.currentOrderNo,
        source = source,
        success = { response ->
            val orderInfo = response.CodeUrl
            if (!orderInfo.isNullOrBlank()) {
                // 在 IO 线程调用支付宝支付
                GlobalScope.launch(Dispatchers.IO) {
                    // aliPay makes its SDK call inside this IO coroutine; its callbacks arrive on
                    // the main thread, so they can touch the activity and show toasts.
                    aliPay(orderInfo, onSuccess = {
                        ToastUtils.showShort(BaseApplication.sApplication.getString(R.string.pay_success))
                        // 调用接口，查询支付结果
                        activity.launch {
                            // Loading is not dismissed on success; verifyPurchase dismisses it
                            // once the status query answers.
                            verifyPurchase(response, activity)
                        }
                    }, onCancel = {
                        activity.dismissLoading()
                        ToastUtils.showShort(BaseApplication.sApplication.getString(R.string.pay_canceled))
                    }, onFail = {
                        activity.dismissLoading()
                        ToastUtils.showShort(BaseApplication.sApplication.getString(R.string.pay_failed))
                    })
                }
            } else {
                activity.dismissLoading()
                ToastUtils.showShort(StringUtils.getString(R.string.generate_order_failed))
            }
        },
        error = {
            activity.dismissLoading()
            ToastUtils.showShort(StringUtils.getString(R.string.generate_order_failed))
        }
    )
}

suspend fun verifyPurchase(response: CreatePurchaseOrderResponse, activity: BaseActivity<*, *>) {
    // A single status query is made after a fixed 3000 ms wait, and there is no retry if it
    // reports unpaid.
    delay(3000)
    AliPayHelper.apiService.payStatus(
        order_no = response.OrderNo,
        query_order_no = AliPayHelper.currentOrderNo,
        success = { payStatusResponse ->
            activity.dismissLoading()
            if (payStatusResponse.paid) {
                // Falls back to the logged-in user's account when the response has none; orderNo
                // below likewise falls back to the local order number.
                val account =
                    if (!payStatusResponse.account.isNullOrBlank()) payStatusResponse.account else UserSession.userInfo?.account()
                val orderNo =
                    if (!payStatusResponse.order_no.isNullOrBlank()) payStatusResponse.order_no else AliPayHelper.currentOrderNo
                // A total of zero or less shows as ￥--; a positive total is appended to the yuan
                // sign.
                val total =
                    if (payStatusResponse.total > 0) "￥" + payStatusResponse.total else "￥--"

                val onConfirm = {
                    EventBus.getDefault().post(VipPurchasedSuccessEvent())
                    activity.finish()
                }
                val dialog = MaterialDialog(activity)
                // Because the dialog can't be cancelled, only the OK button closes it, and that
                // button also posts the purchase event and finishes the activity.
                dialog.cancelable(false)
                dialog.cornerRadius(16f)
                val itemView = LayoutInflater.from(activity).inflate(R.layout.dialog_purchase_success, null)
                itemView.findViewById<TextView>(R.id.mAccountTv).text = account
                itemView.findViewById<TextView>(R.id.mTotalTv).text = total
                itemView.findViewById<TextView>(R.id.mOrderNumTv).text = orderNo
                itemView.findViewById<View>(R.id.mOKBtn).setOnClickListener {
                    dialog.dismiss()
                    onConfirm()
                }
                dialog.customView(view = itemView)
                dialog.show()
            } else {
                // An unpaid result shows the pending-order dialog with the server's order number,
                // while the error path uses the local one.
                AliPayHelper.showOrderDialog(activity, payStatusResponse.order_no)
            }
        }, error = {
            activity.dismissLoading()
            AliPayHelper.showOrderDialog(activity, AliPayHelper.currentOrderNo)
        }
    )
}
