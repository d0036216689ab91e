/*
 * Has the same six nullable fields as GenerateAidaRequest, but as a separate data class its
 * instances never equal those.
 */
package com.bravelin.easyscript.entity.algo

data class GenerateFacebookRequest (
    val product_name: String?,
    val keywords: List<String>?,
    val result_count: Int?,
    val src_lang: String?,
    val tgt_lang: String?,
    val tone: String?,
)
