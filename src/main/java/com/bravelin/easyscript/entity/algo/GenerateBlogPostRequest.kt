/*
 * Same shape as the other generation requests, with title and audience in place of product name
 * and keywords.
 */
package com.bravelin.easyscript.entity.algo

data class GenerateBlogPostRequest (
    val title: String?,
    val audience: String?,
    val result_count: Int?,
    val src_lang: String?,
    val tgt_lang: String?,
    val tone: String?,
)
