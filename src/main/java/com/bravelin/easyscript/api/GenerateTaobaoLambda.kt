/*
 * Wraps product-listing generation as a suspending function value; invoking it builds a request
 * from the captured product name, keyword and subtitle lists, count and languages, and returns the
 * result.
 */
package com.bravelin.easyscript.api

import com.bravelin.easyscript.entity.algo.GenerateTaobaoRequest
import com.bravelin.easyscript.entity.algo.GenerateResultResponse

class GenerateTaobaoLambda(
    private val repository: AlgoApiRepository,
    private val productName: String?,
    private val keywords: List<String>,
    private val subtitles: List<String>,
    private val resultCount: Int?,
    private val srcLang: String,
    private val tgtLang: String
) : suspend () -> GenerateResultResponse {
    override suspend fun invoke(): GenerateResultResponse {
        // The lists are passed as given, including empty ones.
        val request = GenerateTaobaoRequest(
            productName,
            keywords,
            subtitles,
            resultCount,
            srcLang,
            tgtLang
        )
        return repository.api.generateTaobao(request)
    }
}
