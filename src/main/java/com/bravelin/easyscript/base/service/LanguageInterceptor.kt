/*
 * OkHttp interceptor adding a Language header to each request, read from LanguageUtil.language on
 * every call so a change applies to the next request.
 */
package com.bravelin.easyscript.base.service

import com.bravelin.easyscript.base.util.LanguageUtil
import okhttp3.Interceptor
import okhttp3.Response

class LanguageInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val newRequestBuilder = request.newBuilder()
        val language = LanguageUtil.language
        newRequestBuilder.addHeader("Language", language)
        return chain.proceed(newRequestBuilder.build())
    }
}
