/*
 * Wraps social-media text generation as a suspending function value; invoking it builds a request
 * from the seven captured fields and returns the generation result.
 */
package com.bravelin.easyscript.api

import com.bravelin.easyscript.entity.algo.GenerateSocialMediaRequest
import com.bravelin.easyscript.entity.algo.GenerateResultResponse

class GenerateSocialMediaLambda(
    private val repository: AlgoApiRepository,
    private val description: String?,
    private val platform: String?,
    private val resultCount: Int?,
    private val srcLang: String,
    private val tgtLang: String,
    private val title: String?,
    private val tone: String
) : suspend () -> GenerateResultResponse {
    override suspend fun invoke(): GenerateResultResponse {
        // The arguments are positional; description, platform, title and count may be null and are
        // passed on unchanged.
        val request = GenerateSocialMediaRequest(
            description,
            platform,
            resultCount,
            srcLang,
            tgtLang,
            title,
            tone
        )
        return repository.api.generateSocialMedia(request)
    }
}
