package com.bravelin.easyscript.domestic

import com.blankj.utilcode.util.StringUtils
import com.bravelin.easyscript.R
import com.bravelin.easyscript.api.PaymentRepository
import com.bravelin.easyscript.base.BaseActivity
import com.bravelin.easyscript.base.util.LanguageUtil

/**
 * Holds the state that the purchase flow shares: the order number for the current attempt and a
 * lazily created payment repository. It also provides a dialog that tells the user an order is not
 * yet confirmed.
 */
object AliPayHelper {

    /**
     * Each purchaseVip call overwrites this, and verifyPurchase reads it later, so purchases that
     * overlap share one value.
     */
    var currentOrderNo: String? = null

    val apiService: PaymentRepository by lazy {
        PaymentRepository()
    }

    fun showOrderDialog(activity: BaseActivity<*, *>?, orderNo: String?) {
        if (activity != null) {
            activity.showDialog(
                StringUtils.getString(R.string.payment_to_be_confirmed),
                StringUtils.getString(R.string.order_not_confirm_hint) + "\n" + (if (LanguageUtil.isChinese()) "订单号：" else "Order No:") + orderNo,
                R.drawable.ic_zhifubao,
                onConfirm = {
                })
        }
    }
}
