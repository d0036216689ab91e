/*
 * Groups three counts, gift, left and total, with no check tying them together.
 */
package com.bravelin.easyscript.entity.login

data class UserResourceInfo(
    val gift: Int,
    val left: Int,
    val total: Int
)
