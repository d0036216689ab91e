/*
 * Holds a single invite_code, which may be null and has no default.
 */
package com.bravelin.easyscript.entity.login

data class InviteInfo(
        val invite_code:String?
)
