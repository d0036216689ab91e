/*
 * Checks for an app update through the view model's API service and routes the response to an
 * optional handler.
 */
package com.bravelin.easyscript.biz.home

import com.bravelin.easyscript.entity.login.CheckAppUpdateResponse

class CheckAppUpdateCoroutine(
    private val viewModel: MainActivityViewModel,
    private val onSuccess: ((CheckAppUpdateResponse) -> Unit)?
) {
    suspend fun run() {
        viewModel.apiService
            .checkAppUpdate(
                onError = null,
                onSuccess = CheckAppUpdateCallback(
                    onSuccess = onSuccess
                )
            )
    }
}
