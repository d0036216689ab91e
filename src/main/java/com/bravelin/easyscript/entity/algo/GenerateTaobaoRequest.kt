/*
 * Carries product_name, the keyword and subtitle lists, result_count, src_lang and tgt_lang; every
 * field, including both lists, accepts null.
 */
package com.bravelin.easyscript.entity.algo

data class GenerateTaobaoRequest(
    val product_name: String?,
    val keywords: List<String>?,
    val subtitles: List<String>?,
    val result_count: Int?,
    val src_lang: String?,
    val tgt_lang: String?
)
