/*
 * Holds a single order_no value, which may be null.
 */
package com.bravelin.easyscript.entity.pay

data class CreateGooglePurchaseOrderResponse(
    val order_no: String?
)
