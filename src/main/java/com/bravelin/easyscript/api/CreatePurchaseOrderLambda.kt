package com.bravelin.easyscript.api

import com.bravelin.easyscript.entity.pay.CreatePurchaseOrderRequest
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * tmpPayId may be null and is passed to the request unchanged. Label 0 sends the order, and label
 * 1 returns the result.
 */
class CreatePurchaseOrderLambda(
    private val repository: PaymentRepository,
    private val identifier: String,
    private val source: String,
    private val payMethod: String,
    private val tmpPayId: String?,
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
        return CreatePurchaseOrderLambda(
            repository,
            identifier,
            source,
            payMethod,
            tmpPayId,
            completion as Continuation<Any?>
        )
    }

    override operator fun invoke(continuation: Continuation<Any?>): Any? {
        return (create(continuation) as CreatePurchaseOrderLambda)
            .invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                // A failure passed in is rethrown before the order request is built.
                result.getOrThrow()
                val paymentApi = repository.paymentApi.value
                // 第二个参数使用默认值
                val request = CreatePurchaseOrderRequest(
                    identifier,
                    source = source,
                    payMethod = payMethod,
                    tmpPayId = tmpPayId
                )
                // Set before the call, so resuming after suspension lands in branch 1.
                label = 1
                return paymentApi.createPurchaseOrder(request, this)
            }

            1 -> {
                // Returns the response, or rethrows the failure of createPurchaseOrder.
                return result.getOrThrow()
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
