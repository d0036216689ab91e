/*
 * Nullable inputs for a video script request, covering the product, its price, the buyer, pains,
 * goals, speaker, vendor, tone, languages and result count.
 */
package com.bravelin.easyscript.entity.algo

data class GenerateVideoScriptRequest(
    val current_pain: String?,
    val customer_initial_goal: String?,
    val customer_ultimate_goal: String?,
    val features: List<String>?,
    val ideal_buyer: String?,
    val price: Float?,
    val product_name: String?,
    val product_type: String?,
    val result_count: Int?,
    val scary_fact: String?,
    val social_proof_count: Int?,
    val speaker_name: String?,
    val src_lang: String?,
    val tgt_lang: String?,
    val tone: String?,
    val vendor_name: String?
)
