/*
 * Holds the membership screen's state: a lazily created user API repository, the LiveData list of
 * VipPackage options, and the package currently selected.
 */
package com.bravelin.easyscript.biz.membership

import androidx.lifecycle.MutableLiveData
import com.bravelin.easyscript.api.UserApiRepository
import com.bravelin.easyscript.base.BaseViewModel
import com.bravelin.easyscript.entity.login.VipPackage

class MembershipUpgradeActivityViewModel : BaseViewModel() {

    val api by lazy { UserApiRepository() }

    val packages = MutableLiveData<List<VipPackage>>()

    var selectedPackage: VipPackage? = null
}
