package com.bravelin.easyscript.biz.home

class UpdateUserResourceInfoCoroutine(
    private val viewModel: MainActivityViewModel
) {
    /**
     * Calls getResourceInfo with a null request; run gives callers no result.
     */
    suspend fun run() {
        viewModel.apiService.value
            .getResourceInfo(
                request = null,
            )
    }
}
