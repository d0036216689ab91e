package com.bravelin.easyscript.entity.login

import u0.b_2

/**
 * refreshToken is non-null here, unlike in RefreshTokenResponse, so a null one must be handled
 * first.
 */
data class RefreshTokenRequest(
        @b_2("refresh_token")
        val refreshToken: String
)
