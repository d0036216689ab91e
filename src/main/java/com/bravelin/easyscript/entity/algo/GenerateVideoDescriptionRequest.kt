/*
 * Nullable inputs for a description request: title, keywords, tone, languages and result count.
 */
package com.bravelin.easyscript.entity.algo

data class GenerateVideoDescriptionRequest(
    val keywords: List<String>?,
    val result_count: Int?,
    val src_lang: String?,
    val tgt_lang: String?,
    val title: String?,
    val tone: String?
)
