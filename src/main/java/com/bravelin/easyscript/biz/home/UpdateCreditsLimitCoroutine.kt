package com.bravelin.easyscript.biz.home

import com.bravelin.easyscript.entity.login.CreditsLimit
import kotlinx.coroutines.CoroutineScope

// Loads the credits limit and posts it to the view model.
internal class UpdateCreditsLimitCoroutine(
    private val vm: DashboardFragmentViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // postValue lets this callback run off the main thread; observers then receive the value
        // on the main thread.
        vm.apiService.getCreditsLimit { limit: CreditsLimit ->
            vm.creditsLiveData.postValue(limit)
        }
    }
}
