/*
 * Plain record of one subscription's fields; only subscription_type is nullable, so every other
 * field must be present.
 */
package com.bravelin.easyscript.entity.login

data class VipSubscription(
    val is_accept_discount: Boolean,
    val product: String,
    val renew_left_time: Int,
    val sid: String,
    val time: String,
    val uid: Int,
    val useful_time: Int,
    val subscription_type: String?,
    val period: Int
)
