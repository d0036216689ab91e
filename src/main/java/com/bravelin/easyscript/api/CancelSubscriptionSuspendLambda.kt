/*
 * Packages a subscription-cancel request as a suspend callable that holds the subscription id and
 * type until it is invoked.
 */
package com.bravelin.easyscript.api

import com.bravelin.easyscript.entity.BasicResponse
import com.bravelin.easyscript.entity.login.CancelSubscriptionRequest

/*需要一个构造函数参数来引用 Repository 实例*/
class CancelSubscriptionSuspendLambda(
    private val repository: UserApiRepository,
    val subscriptionId: String?,
    val subscriptionType: String?
) {
    /**
     * Both fields may be null and are handed to the request as they are.
     */
    suspend operator fun invoke(): BasicResponse = repository.api.cancelVipSubscription(
        CancelSubscriptionRequest(subscriptionId, subscriptionType)
    )
}
