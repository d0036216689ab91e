package com.bravelin.easyscript.api

import com.bravelin.easyscript.entity.algo.GenerateAidaRequest
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * resultCount may be null and is passed to the request unchanged. Label 0 sends the request, and
 * label 1 returns the result.
 */
class GenerateAidaLambda(
    private val repository: AlgoApiRepository,
    private val resultCount: Int?,
    private val productName: String,
    private val srcLang: String,
    private val tgtLang: String,
    private val tone: String,
    private val keywords: List<String>,
    completion: Continuation<Any?>?
) :
    SuspendLambda(1, completion),
    Function1<Continuation<Any?>, Any?> {
    var label = 0
    /**
     * Returns a new instance with the same arguments bound to completion, so every invoke starts
     * again at label 0.
     */
    override fun create(completion: Continuation<*>): Continuation<Unit> {
        return GenerateAidaLambda(
            repository,
            resultCount,
            productName,
            srcLang,
            tgtLang,
            tone,
            keywords,
            completion as Continuation<Any?>
        )
    }

    override operator fun invoke(continuation: Continuation<Any?>): Any? {
        return (create(continuation) as GenerateAidaLambda)
            .invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                // A failure passed in is rethrown before the request is built.
                result.getOrThrow()
                val apiService = repository.apiService
                // Arguments follow the request's constructor order (productName, keywords,
                // resultCount, then the languages and tone), not this class's parameter order.
                val aida = GenerateAidaRequest(
                    productName,
                    keywords,
                    resultCount,
                    srcLang,
                    tgtLang,
                    tone,
                )
                // Set before the call, so resuming after suspension lands in branch 1.
                label = 1
                return apiService.generateAida(aida, this)
            }

            1 -> {
                return result.getOrThrow()
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
