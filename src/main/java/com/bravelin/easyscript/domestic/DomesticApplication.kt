/*
 * Configures the domestic build: it reports itself as domestic, leaves the SDK, network and
 * language hooks empty, and uses its package id as the process suffix. It sends membership
 * upgrades to the Alipay purchase flow.
 */
package com.bravelin.easyscript.domestic

import com.bravelin.easyscript.BaseApplication
import com.bravelin.easyscript.biz.membership.MembershipUpgradeActivity
import com.bravelin.easyscript.entity.login.VipPackage
import kotlinx.coroutines.launch

/**
 * 国内版Application
 */
class DomesticApplication : BaseApplication() {

    private val packageId = "com.bravelin.easyscript.domestic"

    /**
     * 标识国内版
     */
    private val isDomestic = true

    override fun isDomesticApp(): Boolean = isDomestic

    override fun initSdks() {
    }

    override fun initNetwork() {
    }

    override fun getProcessSuffix(): String {
        return packageId
    }

    override fun onLanguageChanged() {

    }

    override fun openMembershipUpgrade(activity: MembershipUpgradeActivity, vp: VipPackage?) {
        // A null package or a blank identifier does nothing and shows no loading indicator;
        // otherwise loading stays visible until purchaseVip's callbacks dismiss it.
        vp?.let {
            //aliPay
            if (!vp.identifier.isNullOrBlank()) {
                activity.showLoading(true)
                activity.launch {
                    purchaseVip(vp, null, activity)
                }
            }
        }
    }
}
