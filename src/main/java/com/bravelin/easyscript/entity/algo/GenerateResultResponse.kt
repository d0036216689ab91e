package com.bravelin.easyscript.entity.algo

/**
 * Unlike GenerateByCommandResponse, every field here is non-null and results is a list.
 */
data class GenerateResultResponse(
    val results: List<Result>,
    val src_lang: String,
    val tgt_lang: String,
    val version: String
)
