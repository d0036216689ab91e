/*
 * Requests user info through the view model's API service, supplying no result callback.
 */
package com.bravelin.easyscript.biz.home

class UpdateUserInfoCoroutine(
    private val viewModel: MainActivityViewModel
) {
    suspend fun run() {
        viewModel.apiService
            .getUserInfo(
                result = null,
            )
    }
}
