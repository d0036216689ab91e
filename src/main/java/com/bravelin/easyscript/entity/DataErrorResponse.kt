/*
 * Immutable record of detail, type, title, status and code, plus a nested Extension whose three
 * strings may each be null.
 */
package com.bravelin.easyscript.entity

data class DataErrorResponse(
    val detail: String,
    val type: String,
    val title: String,
    val status: Int,
    val code: Int,
    val extension: Extension
) {
    data class Extension(
        val msg: String?,
        val instance: String?,
        val source: String?
    )
}
