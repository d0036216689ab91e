package com.bravelin.easyscript.entity.login

import com.google.gson.annotations.SerializedName

// 响应数据类（匹配服务器返回的 JSON）
data class RefreshTokenResponse(
        val token: String?,
        @SerializedName("refresh_token")
        val refreshToken:String?
)
