/*
 * Mutable record of platform, device and app build details, all with defaults.
 */
package com.bravelin.easyscript.entity.login

/**
 * Nullable fields start as empty text or -1, so none begins as null.
 */
data class DeviceInfo(
        var platform: String = "Android",
        var apiVersion: String? = "",
        var deviceModel: String? = "",
        var deviceType: String? = "",
        var language: String? = "",
        var packageName: String? = "",
        var apkVersionName: String? = "",
        var apkVersionCode: Int? = -1,
        var environment: String? = "",
        var channelName: String? = "",
        var androidID: String? = "",
)
