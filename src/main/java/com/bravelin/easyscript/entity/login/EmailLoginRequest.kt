/*
 * Pairs an email with its verify_code; either may be null.
 */
package com.bravelin.easyscript.entity.login

data class EmailLoginRequest (
        val email: String?,
        val verify_code: String?
)
