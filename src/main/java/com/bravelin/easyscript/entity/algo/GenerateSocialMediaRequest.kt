/*
 * Groups description, title, platform, tone, result_count, src_lang and tgt_lang into one value,
 * and any of them may be passed as null.
 */
package com.bravelin.easyscript.entity.algo

data class GenerateSocialMediaRequest(
    val description: String?,
    val platform: String?,
    val result_count: Int?,
    val src_lang: String?,
    val tgt_lang: String?,
    val title: String?,
    val tone: String?
)
