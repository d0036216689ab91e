/*
 * Pairs an email with salt, time, sign and md5 values, all nullable.
 */
package com.bravelin.easyscript.entity.login

data class SendEmailRequest(
        val email:String?,
        val salt:String?,
        val time:Long?,
        val sign:String?,
        val md5:String?
)
