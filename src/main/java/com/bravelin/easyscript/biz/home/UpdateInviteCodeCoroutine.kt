package com.bravelin.easyscript.biz.home

import kotlinx.coroutines.CoroutineScope

// Requests the user's invite code without a success callback.
internal class UpdateInviteCodeCoroutine(
    private val dashboardViewModel: DashboardFragmentViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // No callback is passed, so nothing here reacts to the response.
        dashboardViewModel.apiService.getInviteInfo(null)
    }
}
