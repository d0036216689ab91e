package com.bravelin.easyscript.entity.login

import u0.b_2

// 响应数据类（匹配服务器返回的 JSON）
data class RefreshTokenResponse(
        val token: String?,
        @b_2("refresh_token")
        val refreshToken:String?
)
