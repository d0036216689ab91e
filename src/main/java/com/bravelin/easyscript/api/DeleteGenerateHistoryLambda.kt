package com.bravelin.easyscript.api

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Runs one delete request: label 0 sends it, and label 1 returns the result after a resume.
 */
class DeleteGenerateHistoryLambda(
    private val repository: AlgoApiRepository,
    private val type: String,
    completion: Continuation<Any?>?
) : SuspendLambda(
    1,
    completion
), Function1<Continuation<Any?>, Any?> {
    var label = 0
    /**
     * Returns a new instance bound to completion, so every invoke starts again at label 0.
     */
    override fun create(completion: Continuation<*>): Continuation<Unit> {
        return DeleteGenerateHistoryLambda(
            repository,
            type,
            completion as Continuation<Any?>
        )
    }

    override operator fun invoke(continuation: Continuation<Any?>): Any? {
        return (create(continuation) as DeleteGenerateHistoryLambda)
            .invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                // A failure passed in is rethrown before the request is sent.
                result.getOrThrow()
                val apiService = repository.apiService
                // Set before the call, so resuming after suspension lands in branch 1.
                label = 1
                return apiService.deleteGenerateHistory(type, this)
            }
            1 -> {
                // Returns the response, or rethrows the failure of deleteGenerateHistory.
                return result.getOrThrow()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
