/*
 * Holds a lazily created UserApiRepository shared with MainActivity, and a companion helper that
 * launches a resource info fetch in the given view model's coroutine scope.
 */
package com.bravelin.easyscript.biz.home

import com.bravelin.easyscript.api.UserApiRepository
import com.bravelin.easyscript.base.BaseViewModel
import kotlinx.coroutines.launch

class MainActivityViewModel : BaseViewModel() {

    val apiService by lazy { UserApiRepository() }

    companion object {

        fun refreshData(viewModel: MainActivityViewModel) {
            viewModel.launch {
                viewModel.apiService.getResourceInfo(null)
            }
        }

    }

}
