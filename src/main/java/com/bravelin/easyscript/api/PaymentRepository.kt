/*
 * Runs two payment calls, creating a purchase order and querying its status, through a lazily
 * built PaymentApi wrapped in BaseRepository's safeApiCall with showError set. Each method runs
 * its call, then fires the optional success callback with the data on Result2.Success or the
 * optional error callback for any other result. The result is still returned, so callers can use
 * either the callbacks or the return value.
 */
package com.bravelin.easyscript.api

import com.bravelin.easyscript.base.service.ApiFactory
import com.bravelin.easyscript.base.service.BaseRepository
import com.bravelin.easyscript.base.service.Result2
import com.bravelin.easyscript.entity.pay.CreatePurchaseOrderRequest
import com.bravelin.easyscript.entity.pay.CreatePurchaseOrderResponse
import com.bravelin.easyscript.entity.pay.PayStatusResponse

class PaymentRepository : BaseRepository() {

    /**
     * Built by ApiFactory on first use, then reused for every later call.
     */
    private val paymentApi: PaymentApi by lazy {
        ApiFactory.createService(PaymentApi::class.java)
    }

    /**
     * Submit payment order
     */
    suspend fun submitPayment(
        package_name: String?,
        gateway: String,
        order_no: String?,
        source: String?,
        success: ((CreatePurchaseOrderResponse) -> Unit)?,
        error: (() -> Unit)?
    ): Result2<CreatePurchaseOrderResponse> {
        val result = safeApiCall(
            showError = true
        ) {
            // The gateway argument is sent as pay_method and order_no as tmp_pay_id.
            paymentApi.createPurchaseOrder(
                CreatePurchaseOrderRequest(
                    package_name,
                    source = source,
                    pay_method = gateway,
                    tmp_pay_id = order_no,
                )
            )
        }
        // Callbacks run before the result is returned; the else branch covers every Result2 case
        // other than Success.
        when (result) {
            is Result2.Success -> success?.invoke(result.data)
            else -> error?.invoke()
        }
        return result
    }

    /**
     * Check payment status
     */
    suspend fun payStatus(
        order_no: String?,
        query_order_no: String?,
        success: ((PayStatusResponse) -> Unit)?,
        error: (() -> Unit)?
    ): Result2<PayStatusResponse> {
        val result = safeApiCall(
            showError = true
        ) {
            // order_no goes out as orderNo and query_order_no as tmpPayId; orEmpty turns a null id
            // into an empty string first.
            paymentApi.getPayStatus(orderNo = order_no.orEmpty(), tmpPayId = query_order_no.orEmpty())
        }
        // Same dispatch as in submitPayment: success gets the status data, any other result calls
        // error.
        when (result) {
            is Result2.Success -> success?.invoke(result.data)
            else -> error?.invoke()
        }
        return result
    }
}
