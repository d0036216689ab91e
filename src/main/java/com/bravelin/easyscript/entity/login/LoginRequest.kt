/*
 * Only invite_code has a default (null), so callers may leave it out.
 */
package com.bravelin.easyscript.entity.login

data class LoginRequest(
        val loginType: String?,
        val account: String?,
        val verify_code: String?,
        val invite_code: String? = null
)
