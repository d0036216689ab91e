/*
 * Packages a Facebook-post generation request as a suspend callable that holds the product name,
 * keywords, count, languages and tone until invoked.
 */
package com.bravelin.easyscript.api

import com.bravelin.easyscript.entity.algo.GenerateFacebookRequest
import com.bravelin.easyscript.entity.algo.GenerateResultResponse

/*需要一个构造函数参数来引用 Repository 实例*/
class GenerateFacebookSuspendLambda(
    private val repository: AlgoApiRepository,
    val productName: String?,
    val keywords: MutableList<String>,
    val resultCount: Int?,
    val srcLang: String,
    val tgtLang: String,
    val tone: String
) {
    /**
     * Arguments go to GenerateFacebookRequest by position, so their order must match that
     * constructor; productName and resultCount may be null.
     */
    suspend operator fun invoke(): GenerateResultResponse = repository.apiService.generateFacebook(
        GenerateFacebookRequest(
            productName, keywords, resultCount, srcLang, tgtLang, tone
        )
    )
}
