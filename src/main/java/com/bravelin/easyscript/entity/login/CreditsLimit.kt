/*
 * Holds two non-null Int limits, invite_gift_limit and vip_month_limit, with no defaults.
 */
package com.bravelin.easyscript.entity.login

data class CreditsLimit(
    val invite_gift_limit: Int,
    val vip_month_limit: Int
)
