/*
 * Holds the inputs for a video-script generation call. Each time the instance is invoked as a
 * suspend function, it packs them into a GenerateVideoScriptRequest and sends that through the
 * repository's apiService. Every call builds a fresh request from the same stored values, and
 * errors from the service reach the caller.
 */
package com.bravelin.easyscript.api

import com.bravelin.easyscript.entity.algo.GenerateVideoScriptRequest
import com.bravelin.easyscript.entity.algo.GenerateResultResponse

class GenerateVideoScriptLambda(
    private val repository: AlgoApiRepository,
    private val current_pain: String?,
    private val customer_initial_goal: String?,
    private val customer_ultimate_goal: String?,
    private val features: List<String>?,
    private val ideal_buyer: String?,
    private val price: Float?,
    private val product_name: String?,
    private val product_type: String?,
    private val result_count: Int?,
    private val scary_fact: String?,
    private val social_proof_count: Int?,
    private val speaker_name: String?,
    private val src_lang: String?,
    private val tgt_lang: String?,
    private val tone: String?,
    private val vendor_name: String?
) {
    suspend operator fun invoke(): GenerateResultResponse {
        val api = repository.apiService
        // Arguments are positional, so this order must match the request type's parameters. Most
        // are String?, so a swap would still compile but would send values in the wrong fields.
        val request = GenerateVideoScriptRequest(
            current_pain,
            customer_initial_goal,
            customer_ultimate_goal,
            features,
            ideal_buyer,
            price,
            product_name,
            product_type,
            result_count,
            scary_fact,
            social_proof_count,
            speaker_name,
            src_lang,
            tgt_lang,
            tone,
            vendor_name
        )
        return api.generateVideoScript(request)
    }
}
