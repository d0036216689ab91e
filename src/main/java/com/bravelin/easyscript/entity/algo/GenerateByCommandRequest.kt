/*
 * Request record in which only command must be passed; the other four fields default to null.
 */
package com.bravelin.easyscript.entity.algo

data class GenerateByCommandRequest (
    val command: String?,
    val src_lang: String? = null,
    val tgt_lang: String? = null,
    val user_name: String? = null,
    val user_id: String? = null
)
