/*
 * OkHttp interceptor that adds a fixed User-Agent header of Android to each request before passing
 * it down the chain.
 */
package com.bravelin.easyscript.base.service

import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val newRequestBuilder = request.newBuilder()
        val userAgent = "Android"
        newRequestBuilder.addHeader("User-Agent", userAgent)
        return chain.proceed(newRequestBuilder.build())
    }
}
