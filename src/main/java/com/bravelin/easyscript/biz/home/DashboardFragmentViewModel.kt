/*
 * Holds a lazily created UserApiRepository and the credits-limit LiveData that DashboardFragment
 * observes to redraw its credit rows.
 */
package com.bravelin.easyscript.biz.home

import androidx.lifecycle.MutableLiveData
import com.bravelin.easyscript.api.UserApiRepository
import com.bravelin.easyscript.base.BaseViewModel
import com.bravelin.easyscript.entity.login.CreditsLimit

class DashboardFragmentViewModel : BaseViewModel()  {

    val apiService by lazy { UserApiRepository() }

    val creditsLiveData = MutableLiveData<CreditsLimit>()
}
