/*
 * Holds a paid flag and Float total, which cannot be null, plus a nullable order number and
 * account.
 */
package com.bravelin.easyscript.entity.pay

data class PayStatusResponse(
    val paid: Boolean,
    val order_no: String?,
    val account: String?,
    val total: Float
)
