/*
 * Pairs a required timestamp with an optional NlpRsp value.
 */
package com.bravelin.easyscript.entity.algo

data class History(
    val timestamp: Long,
    val nlp_rsp: NlpRsp?
)
