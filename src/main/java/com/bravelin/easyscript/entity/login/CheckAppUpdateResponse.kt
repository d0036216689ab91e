/*
 * Holds non-null update details: a forceUpdate Boolean and an Int versionCode alongside the
 * version string.
 */
package com.bravelin.easyscript.entity.login

data class CheckAppUpdateResponse(
    val description: String,
    val downloadUrl: String,
    val forceUpdate: Boolean,
    val version: String,
    val versionCode: Int
)
