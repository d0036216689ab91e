/*
 * Packages a blog-post generation request as a suspend callable that stores its inputs and sends
 * them through the algorithm repository's apiService when invoked.
 */
package com.bravelin.easyscript.api

import com.bravelin.easyscript.entity.algo.GenerateBlogPostRequest
import com.bravelin.easyscript.entity.algo.GenerateResultResponse

/*需要一个构造函数参数来引用 Repository 实例*/
class GenerateBlogPostSuspendLambda(
    private val repository: AlgoApiRepository,
    val title: String?,
    val audience: String?,
    val resultCount: Int?,
    val srcLang: String,
    val tgtLang: String,
    val tone: String
) {
    /**
     * Arguments go to GenerateBlogPostRequest by position, so their order must match that
     * constructor; title, audience and resultCount may be null.
     */
    suspend operator fun invoke(): GenerateResultResponse = repository.apiService.generateBlogPost(
        GenerateBlogPostRequest(
            title, audience, resultCount, srcLang, tgtLang, tone
        )
    )
}
