/*
 * Carries keywords, product_name, result_count, src_lang and tgt_lang as one immutable value, with
 * every field nullable.
 */
package com.bravelin.easyscript.entity.algo

data class GenerateRedBookContentRequest(
    val keywords: List<String>?,
    val product_name: String?,
    val result_count: Int?,
    val src_lang: String?,
    val tgt_lang: String?
)
