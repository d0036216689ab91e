package com.bravelin.easyscript.api

import com.bravelin.easyscript.entity.algo.ToneConvertRequest
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Runs one request in two states: label 0 builds and sends it, and label 1 returns the result
 * after a resume.
 */
class ToneConvertLambda(
    private val repository: AlgoApiRepository,
    private val text: String,
    private val tone: String,
    completion: Continuation<Any?>?
) : SuspendLambda(1, completion),
    Function1<Continuation<Any?>, Any?> {
    var label = 0
    /**
     * Returns a new instance bound to completion, so every invoke starts again at label 0.
     */
    override fun create(completion: Continuation<*>): Continuation<Unit> {
        return ToneConvertLambda(
            repository,
            text,
            tone,
            completion as Continuation<Any?>
        )
    }

    override operator fun invoke(continuation: Continuation<Any?>): Any? {
        return (create(continuation) as ToneConvertLambda)
            .invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                // A failure passed in is rethrown before any request is built.
                result.getOrThrow()
                val apiService = repository.apiService
                val request = ToneConvertRequest(text, tone)
                // Set before the call, so resuming after suspension lands in branch 1.
                label = 1
                return apiService.toneConvert(request, this)
            }

            1 -> {
                return result.getOrThrow()
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
