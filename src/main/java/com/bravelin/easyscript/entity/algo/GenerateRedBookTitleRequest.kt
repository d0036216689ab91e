/*
 * Bundles description, result_count, tone, src_lang and tgt_lang into one immutable value, each of
 * them nullable.
 */
package com.bravelin.easyscript.entity.algo

data class GenerateRedBookTitleRequest(
    val description: String?,
    val result_count: Int?,
    val src_lang: String?,
    val tgt_lang: String?,
    val tone: String?
)
