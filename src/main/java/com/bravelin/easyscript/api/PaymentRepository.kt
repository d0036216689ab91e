package com.bravelin.easyscript.api

import com.bravelin.easyscript.base.service.ApiFactory
import com.bravelin.easyscript.base.service.BaseRepository
import com.bravelin.easyscript.base.service.Result2
import com.bravelin.easyscript.domestic.ErrorToastAction
import com.bravelin.easyscript.domestic.OrderCreatedHandler
import com.bravelin.easyscript.domestic.OrderDialogAction
import com.bravelin.easyscript.domestic.PurchaseSuccessHandler

class PaymentRepository : BaseRepository() {

    /**
     * Built on first use rather than when the repository is constructed.
     */
    private val paymentApi: PaymentApi by lazy {
        ApiFactory.createService<PaymentApi>()
    }

    /**
     * Submit payment order
     */
    suspend fun submitPayment(
        productId: String,
        couponCode: String,
        payMethod: String,
        payAmount: String,
        orderCreatedHandler: OrderCreatedHandler,
        errorToastAction: ErrorToastAction
    ): Result2<CreateOrderResponse> {
        val result = safeApiCall(
            isHandleException = true
        ) {
            paymentApi.createPurchaseOrder(
                CreatePurchaseOrderRequest(
                    product_id = productId,
                    coupon_code = couponCode,
                    pay_method = payMethod,
                    pay_amount = payAmount,
                )
            )
        }
        // Exactly one callback runs per call: the handler gets the created order on success, and
        // any non-Success result triggers the error toast. The result is still returned.
        when (result) {
            is Result2.Success -> orderCreatedHandler.invoke(result.data)
            else -> errorToastAction.invoke()
        }
        return result
    }

    /**
     * Check payment status
     */
    suspend fun payStatus(
        orderNo: String,
        tmpPayId: String,
        purchaseSuccessHandler: PurchaseSuccessHandler,
        orderDialogAction: OrderDialogAction
    ): Result2<Unit> {
        val result = safeApiCall(
            isHandleException = true
        ) {
            paymentApi.getPayStatus(orderNo = orderNo, tmpPayId = tmpPayId)
        }
        // Any non-Success result, not only a failed payment, shows the order dialog instead of the
        // success handler.
        when (result) {
            is Result2.Success -> purchaseSuccessHandler.invoke(result.data)
            else -> orderDialogAction.invoke()
        }
        return result
    }
}
