/*
 * Pairs a nullable order number with receipt_data, which must not be null.
 */
package com.bravelin.easyscript.entity.pay

data class GooglePurchaseReceiptRequest(
    val order_no: String?,
    val receipt_data: String
)
