/*
 * Builds the Retrofit instance from ApiFactory's OkHttp client and Gson, resolving relative
 * endpoint paths against the configured API base URL.
 */
package com.bravelin.easyscript.base.service

import app.config.AppConfig
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitFactory : () -> Retrofit  {
    override fun invoke() = Retrofit.Builder().apply {
        client(ApiFactory.okHttpClient)
        baseUrl(AppConfig.getApiBaseUrl())
        // addConverterFactory：设置数据解析器
        addConverterFactory(GsonConverterFactory.create(ApiFactory.gson))
    }.build()
}
