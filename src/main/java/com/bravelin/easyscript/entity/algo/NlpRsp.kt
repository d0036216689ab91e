/*
 * Holds a reply with a nullable list of NlpResult plus language and version strings; every field
 * may be null.
 */
package com.bravelin.easyscript.entity.algo

data class NlpRsp(
    val results: List<NlpResult>?,
    val src_lang: String?,
    val tgt_lang: String?,
    val version: String?
)
