/*
 * OkHttp interceptor adding a DeviceInfo header to each request, with device info as Gson JSON
 * cached in AppConfig.cachedText.
 */
package com.bravelin.easyscript.base.service

import com.google.gson.Gson
import config.AppConfig
import okhttp3.Interceptor
import okhttp3.Response

class DeviceInfoInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val newRequestBuilder = request.newBuilder()

        val deviceInfo = AppConfig.deviceInfo

        deviceInfo?.let {
            // The JSON is built only while the cache is blank, so later requests reuse it even if
            // deviceInfo changes.
            if (AppConfig.cachedText.isBlank()) {
                val json = Gson().toJson(deviceInfo.value)
                AppConfig.cachedText = json
            }
        }

        newRequestBuilder.addHeader("DeviceInfo", AppConfig.cachedText)
        return chain.proceed(newRequestBuilder.build())
    }

}
