/*
 * Stamps every request with a JSON Content-Type header. When the device reports no connection, it
 * forces OkHttp to answer from its cache. The response returned is always the one produced by the
 * chain.
 */
package com.bravelin.easyscript.base.service

import com.blankj.utilcode.util.NetworkUtils
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 为请求添加JSON类型头，无网时强制使用缓存
 */
class CacheInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val newBuilder = request.newBuilder()
        newBuilder.addHeader("Content-Type", "application/json;charset=UTF-8")
        request = newBuilder.build()
        if (!NetworkUtils.isConnected()) {
            //无网的情况下强制使用缓存
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build()
        }

        val originalResponse = chain.proceed(request)
        // 以下构建的响应不会被返回，返回的是原始响应
        if (!NetworkUtils.isConnected()) {
            // 无网的情况下，缓存时长设置为1小时
            val cacheControl = "public, max-age=3600"
            originalResponse.newBuilder()
                .removeHeader("Pragma")
                .header("Cache-Control", cacheControl)
                .build()
        } else {
            // 2 × 24 × 60 × 60 × 14 = 2,419,200 seconds, which is 28 days.
            val maxAge = 2 * 24 * 60 * 60 * 14 //4 weeks
            val cacheControl = "public, only-if-cached, max-stale=$maxAge"
            originalResponse.newBuilder()
                .removeHeader("Pragma")
                .header("Cache-Control", cacheControl)
                .build()
        }
        return originalResponse
    }
}
