/*
 * Carries a non-null token, which Gson writes under the key refresh_token.
 */
package com.bravelin.easyscript.entity.login

import com.google.gson.annotations.SerializedName

data class RefreshTokenRequest(
        @SerializedName("refresh_token")
        val refreshToken: String
)
