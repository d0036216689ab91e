package com.bravelin.easyscript.api

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class GenerateAidaContinuation(
    private val repository: AlgoApiRepository,
    completion: Continuation<Any?>?
) :
    ContinuationImpl(completion) {
    var spill0: Any? = null
    var spill1: Any? = null
    var label = 0
    var result: Any? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets only the sign bit and keeps the lower bits; for example, label 1 becomes
        // -2147483647.
        label = label or Int.MIN_VALUE
        return repository.generateAida(null, null, null, null, null, null, null, null, this)
    }
}
