/*
 * Wraps content generation as a suspending function value; invoking it packs the captured fields
 * into one request and returns the generation result.
 */
package com.bravelin.easyscript.api

import com.bravelin.easyscript.entity.algo.GenerateRedBookContentRequest
import com.bravelin.easyscript.entity.algo.GenerateResultResponse

class GenerateRedBookContentLambda(
    private val repository: AlgoApiRepository,
    private val keywords: List<String>,
    private val productName: String?,
    private val resultCount: Int?,
    private val srcLang: String,
    private val tgtLang: String
) : suspend () -> GenerateResultResponse {
    override suspend fun invoke(): GenerateResultResponse {
        // A new request is built on every invoke, so repeated calls send the same data again.
        val request = GenerateRedBookContentRequest(
            keywords,
            productName,
            resultCount,
            srcLang,
            tgtLang
        )
        return repository.api.generateRedBookContent(request)
    }
}
