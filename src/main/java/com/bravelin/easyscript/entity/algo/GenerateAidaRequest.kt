/*
 * Immutable request record with six nullable fields and no defaults, so every constructor argument
 * must be passed.
 */
package com.bravelin.easyscript.entity.algo

data class GenerateAidaRequest (
    val product_name: String?,
    val keywords: List<String>?,
    val result_count: Int?,
    val src_lang: String?,
    val tgt_lang: String?,
    val tone: String?,
)
