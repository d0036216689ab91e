/*
 * Holds a nullable result string alongside nullable src_lang, tgt_lang and version values.
 */
package com.bravelin.easyscript.entity.algo

data class GenerateByCommandResponse(
    val result: String?,
    val src_lang: String?,
    val tgt_lang: String?,
    val version: String?
)
