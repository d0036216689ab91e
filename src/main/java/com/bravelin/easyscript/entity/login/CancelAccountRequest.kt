/*
 * Holds a nullable list of delete_reason strings and a nullable free-text suggestion.
 */
package com.bravelin.easyscript.entity.login

data class CancelAccountRequest(
    val delete_reason: List<String>?,
    val suggestion: String?
)
