package com.bravelin.easyscript.biz.home

import com.bravelin.easyscript.entity.login.UserResourceInfo
import kotlinx.coroutines.CoroutineScope

// Loads the user's resource info and runs the optional callback on success.
internal class UpdateUserResourceInfoCoroutine(
    private val vm: DashboardFragmentViewModel,
    private val onSuccess: (() -> Unit)?,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The fetched info is ignored. With a null onSuccess, a successful fetch triggers nothing
        // here.
        vm.apiService.getResourceInfo { _: UserResourceInfo ->
            onSuccess?.invoke()
        }
    }

    /**
     * Calls getResourceInfo with a null request; run gives callers no result.
     */
    suspend fun run() {
        vm.apiService
            .getResourceInfo(
                result = null,
            )
    }
}
