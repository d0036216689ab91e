/*
 * Holds lazily built shared networking singletons (cookie jar, OkHttp client, Retrofit, Gson) and
 * creates Retrofit service interfaces.
 */
package com.bravelin.easyscript.base.service

import com.google.gson.Gson

object ApiFactory {
    val cookieJar by lazy(CookieJarFactory)
    val okHttpClient by lazy(OkHttpClientFactory)
    private val retrofit by lazy(RetrofitFactory)
    val gson = Gson()

    fun <T> createService(service: Class<T>): T {
        return retrofit.create(service)
    }
}
