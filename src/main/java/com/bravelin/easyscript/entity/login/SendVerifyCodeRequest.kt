/*
 * Same nullable salt, time, sign and md5 fields as SendEmailRequest, plus account and login_type.
 */
package com.bravelin.easyscript.entity.login

data class SendVerifyCodeRequest(
        val account: String?,
        val salt: String?,
        val time: Long?,
        val sign: String?,
        val md5: String?,
        val login_type: String?
)
