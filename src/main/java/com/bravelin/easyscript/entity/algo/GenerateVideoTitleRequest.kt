/*
 * Nullable inputs for a title request: description, keywords, tone, languages and result count.
 */
package com.bravelin.easyscript.entity.algo

data class GenerateVideoTitleRequest(
    val description: String?,
    val keywords: List<String>?,
    val result_count: Int?,
    val src_lang: String?,
    val tgt_lang: String?,
    val tone: String?
)
