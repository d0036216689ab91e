/*
 * Wraps video-description generation as a suspending function value; invoking it builds a request
 * from the captured fields and returns the generation result.
 */
package com.bravelin.easyscript.api

import com.bravelin.easyscript.entity.algo.GenerateVideoDescriptionRequest
import com.bravelin.easyscript.entity.algo.GenerateResultResponse

class GenerateVideoDescriptionLambda(
    private val repository: AlgoApiRepository,
    private val resultCount: Int?,
    private val srcLang: String,
    private val tgtLang: String,
    private val title: String?,
    private val tone: String,
    private val keywords: List<String>
) : suspend () -> GenerateResultResponse {
    override suspend fun invoke(): GenerateResultResponse {
        // Keywords are the last constructor field but the first positional argument here.
        val request = GenerateVideoDescriptionRequest(
            keywords,
            resultCount,
            srcLang,
            tgtLang,
            title,
            tone
        )
        return repository.api.generateVideoDescription(request)
    }
}
