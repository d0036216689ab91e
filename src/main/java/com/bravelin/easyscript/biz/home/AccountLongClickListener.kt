/*
 * Handles long presses using an action code and an untyped target, and the code decides which type
 * the target is cast to, so a mismatched pair throws ClassCastException. The home and upgrade
 * paths act only when AppConfig.isDebuggable() is true, while the environment path always runs.
 */
package com.bravelin.easyscript.biz.home

import android.content.Intent
import android.view.View

import com.bravelin.easyscript.BaseApplication
import com.bravelin.easyscript.biz.EnvironmentActivity
import com.bravelin.easyscript.biz.membership.MembershipUpgradeActivity
import com.bravelin.easyscript.biz.membership.MembershipUpgradeActivityViewModel
import config.AppConfig

class AccountLongClickListener(
    private val action: Int,
    private val target: Any
) : View.OnLongClickListener {
    companion object {
        const val HOME = 0
        const val ENV_ONLY = 1
        const val UPGRADE_ENV = 2
    }
    override fun onLongClick(view: View): Boolean {
        when (action) {
            HOME -> {
                val fragment = target as AccountFragment
                if (AppConfig.isDebuggable()) {
                    val activity = fragment.requireActivity()
                   activity.startActivity(Intent(activity,MembershipUpgradeActivity::class.java))
                }
            }
            // Unlike the other branches, this one opens EnvironmentActivity without checking
            // whether the build is debuggable.
            ENV_ONLY -> {
                val activity = target as MainActivity
                    activity.startActivity(Intent(activity,EnvironmentActivity::class.java))
            }
            else -> {
                // Every code other than 0 and 1 takes this path, and its target must be a
                // MembershipUpgradeActivity whose viewModel is a
                // MembershipUpgradeActivityViewModel.
                val activity = target as MembershipUpgradeActivity
                if (AppConfig.isDebuggable()) {
                    BaseApplication.getApplication().openMembershipUpgrade(
                        activity = activity,
                        vipPackage = (activity.viewModel as MembershipUpgradeActivityViewModel).selectedPackage
                    )
                }
            }
        }
        // Returns true even when a branch does nothing, which consumes the long press so no
        // ordinary click follows it.
        return true
    }
}
