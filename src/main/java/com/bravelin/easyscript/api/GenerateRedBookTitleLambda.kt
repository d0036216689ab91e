/*
 * Wraps title generation as a suspending function value; invoking it turns the captured
 * description, count, languages and tone into a request and returns the result.
 */
package com.bravelin.easyscript.api

import com.bravelin.easyscript.entity.algo.GenerateRedBookTitleRequest
import com.bravelin.easyscript.entity.algo.GenerateResultResponse

class GenerateRedBookTitleLambda(
    private val repository: AlgoApiRepository,
    private val description: String?,
    private val resultCount: Int?,
    private val srcLang: String,
    private val tgtLang: String,
    private val tone: String
) : suspend () -> GenerateResultResponse {
    override suspend fun invoke(): GenerateResultResponse {
        // The arguments are positional, so their order here must match the request's constructor
        // parameters.
        val request = GenerateRedBookTitleRequest(
            description,
            resultCount,
            srcLang,
            tgtLang,
            tone
        )
        return repository.api.generateRedBookTitle(request)
    }
}
