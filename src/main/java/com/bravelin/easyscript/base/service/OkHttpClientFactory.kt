/*
 * Builds the single OkHttp client behind ApiFactory, with 15-second timeouts, a 10 MB response
 * cache in the app cache directory and the shared persistent cookie jar.
 */
package com.bravelin.easyscript.base.service

import com.bravelin.easyscript.BaseApplication
import okhttp3.Cache
import okhttp3.OkHttpClient
import java.io.File
import java.util.concurrent.TimeUnit

object OkHttpClientFactory : () -> OkHttpClient {
    override fun invoke(): OkHttpClient {
        val okHttpClientBuilder = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .cache(Cache(File(BaseApplication.AppAccess.getApplication().cacheDir, "responses"), 10L * 1024 * 1024))
            .cookieJar(ApiFactory.cookieJar)
        // Application interceptors run in insertion order. AuthInterceptor therefore sees the
        // request first and receives the response last, after the others have handled it.
        okHttpClientBuilder.interceptors().add(AuthInterceptor())//刷新Token拦截器
        okHttpClientBuilder.interceptors().add(CacheInterceptor())
        okHttpClientBuilder.interceptors().add(UserAgentInterceptor())
        okHttpClientBuilder.interceptors().add(LanguageInterceptor())
        okHttpClientBuilder.interceptors().add(DeviceInfoInterceptor())
        return okHttpClientBuilder.build()
    }
}
