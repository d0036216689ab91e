/*
 * Requests VIP subscriptions through the view model's API service, supplying no result callback.
 */
package com.bravelin.easyscript.biz.home

class UpdateSubscriptionInfoCoroutine(
    private val viewModel: MainActivityViewModel
) {
    suspend fun run() {
        viewModel.apiService
            .getVipSubscriptions(
                result = null,
            )
    }
}
