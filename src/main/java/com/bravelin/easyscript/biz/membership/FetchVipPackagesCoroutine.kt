/*
 * Requests the VIP packages from the api, posts the callback's result to packages, then dismisses
 * any loading indicator.
 */
package com.bravelin.easyscript.biz.membership

suspend fun MembershipUpgradeActivityViewModel.fetchVipPackages() {
    api.getMembership {
        packages.postValue(it)
        onDismissLoading?.invoke()
    }
}
