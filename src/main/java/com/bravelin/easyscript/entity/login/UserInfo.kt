/*
 * Holds a user's profile and derives an account label and a display name from it.
 */
package com.bravelin.easyscript.entity.login

data class UserInfo(
    val id: Long,
    var phone: String?,
    var email: String?,
    var username: String?,
    var figureUrl: String?,
    val is_vip: Boolean,
    val start: String?,
    val end: String?,
    val end_unix: Long,
    val create_at: String?
){
    fun account():String?{
        return if (phone.isNullOrBlank()) email else phone
    }

    fun getShowName(): String{
        // A null or blank username gives a generated name, e.g. id 42 yields EasyScriptUser-42.
        return if (username.isNullOrBlank()) "EasyScriptUser-$id" else username!!
    }
}
