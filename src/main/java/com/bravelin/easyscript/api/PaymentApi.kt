/*
 * Retrofit endpoints for placing a VIP purchase order and for querying payment status by order
 * number and temporary pay id.
 */
package com.bravelin.easyscript.api

import com.bravelin.easyscript.entity.pay.CreatePurchaseOrderRequest
import com.bravelin.easyscript.entity.pay.CreatePurchaseOrderResponse
import com.bravelin.easyscript.entity.pay.PayStatusResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Both methods are suspend functions, so callers must call them from a coroutine; Retrofit
 * resolves each path against its base URL.
 */
interface PaymentApi {

    /**
     * 下单
     */
    @POST("vip/Purchase")
    suspend fun createPurchaseOrder(@Body request: CreatePurchaseOrderRequest): CreatePurchaseOrderResponse

    /**
     * 支付状态
     */
    @GET("vip/payStatus")
    suspend fun getPayStatus(
        @Query("order_no") orderNo: String,
        @Query("tmp_pay_id") tmpPayId: String
    ): PayStatusResponse

}
