/*
 * Optional result text with a timestamp that, unlike the text, can be reassigned.
 */
package com.bravelin.easyscript.entity.algo

data class NlpResult(
    val result_text: String?,
    var timestamp: Long
)
