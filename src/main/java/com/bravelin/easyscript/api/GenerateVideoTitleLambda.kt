/*
 * On each invocation, packs the title-generation inputs into a GenerateVideoTitleRequest and sends
 * it through the repository's apiService.
 */
package com.bravelin.easyscript.api

import com.bravelin.easyscript.entity.algo.GenerateVideoTitleRequest
import com.bravelin.easyscript.entity.algo.GenerateResultResponse

class GenerateVideoTitleLambda(
    private val repository: AlgoApiRepository,
    private val result_count: Int?,
    private val description: String?,
    private val src_lang: String?,
    private val tgt_lang: String?,
    private val tone: String?,
    private val keywords: List<String>?
) {
    suspend operator fun invoke(): GenerateResultResponse {
        val api = repository.apiService
        // This positional order differs from the constructor's: description and keywords lead,
        // with result_count third. Keep it matched to the request type, not to the constructor.
        val request = GenerateVideoTitleRequest(
            description,
            keywords,
            result_count,
            src_lang,
            tgt_lang,
            tone
        )
        return api.generateVideoTitle(request)
    }
}
