/*
 * Pairs text and tone as nullable strings, so either can be absent.
 */
package com.bravelin.easyscript.entity.algo

data class ToneConvertRequest(
    val text: String?,
    val tone: String?
)
