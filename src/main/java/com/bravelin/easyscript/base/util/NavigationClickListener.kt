/*
 * Runs one of seven click behaviours chosen by action and casts target to the type that branch
 * expects; a mismatched action/target pair throws ClassCastException at click time. The branches
 * close activities, open the membership, main or login screens, invoke an adapter callback,
 * request a verify code, or start a loading coroutine from a fragment. The policy branch records
 * agreement in the common preferences before it navigates, so it repoints PrefsStore at that file
 * first.
 */
package com.bravelin.easyscript.base.util

import android.content.Context
import android.content.Intent
import android.view.View
import com.bravelin.easyscript.BaseApplication
import com.bravelin.easyscript.base.util.PrefsStore.SpHelper
import com.bravelin.easyscript.biz.WebViewActivity
import com.bravelin.easyscript.biz.home.DashboardFragment
import com.bravelin.easyscript.biz.home.MainActivity
import com.bravelin.easyscript.biz.home.PolicyActivity
import com.bravelin.easyscript.biz.login.LoginActivity
import com.bravelin.easyscript.biz.membership.MembershipUpgradeActivity
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import app.config.UserSession

/**
 * Shared click listener: [action] selects the behaviour, [target] is the value captured when the
 * listener was bound.
 */
class NavigationClickListener(
    val action: Int,
    val target: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Any value other than 0 to 5 falls to the else branch, so an unknown action is treated as
        // closing MembershipUpgradeActivity.
        when (action) {
            // DialogUtil.SimpleTypeListAdapter
            0 -> {
                val adapter = target as DialogUtil.SimpleTypeListAdapter
                // Does nothing when selectCallback is null.
                adapter.selectCallback?.invoke()
            }

            // WebViewActivity
            1 -> {
                val activity = target as WebViewActivity
                activity.finish()
            }

            // Opens the membership upgrade page when user info is present
            2 -> {
                val targetView = target as View
                // Without user info the click does nothing; no login screen is opened.
                if (UserSession.userInfo != null) {
                    // If the view has no context, no activity is started.
                    targetView.context?.apply {
                        startActivity(Intent(this, MembershipUpgradeActivity::class.java))
                    }
                }
            }

            // DashboardFragment
            3 -> {
                val fragment = target as DashboardFragment
                fragment.launch {
                    // Putting load() in a direct child of a supervisorScope with its own handler
                    // means a thrown error is only printed and does not cancel the surrounding
                    // scope.
                    supervisorScope {
                        launch(CoroutineExceptionHandler { _, throwable ->
                            throwable.printStackTrace()
                        }) {
                            DashboardFragment.VideoTitleLoader.load()
                        }
                    }
                }
            }

            // PolicyActivity
            4 -> {
                val activity = target as PolicyActivity
                // Make sure the common preferences store is the active one
                if (PrefsStore.currentName != "EASY_SCRIPT_COMMON") {
                    PrefsStore.sharedPreferences = BaseApplication.sApplication.getSharedPreferences(
                        "EASY_SCRIPT_COMMON",
                        Context.MODE_PRIVATE
                    )
                    PrefsStore.editor = PrefsStore.sharedPreferences.edit()
                    PrefsStore.currentName = "EASY_SCRIPT_COMMON"
                }
                // set applies asynchronously through the editor chosen above, so the flag may not
                // be on disk yet when the next screen starts.
                SpHelper.set(true, PREF_POLICY_AGREED)
                // A logged-in user goes straight to the main screen; everyone else must log in
                // first.
                if (UserSession.isLoggedIn()) {
                    activity.startActivity(Intent(activity, MainActivity::class.java))
                } else {
                    activity.startActivity(Intent(activity, LoginActivity::class.java))
                }
            }

            // LoginActivity
            5 -> {
                val activity = target as LoginActivity
                // loginType.value is read at click time, so the request uses whichever login type
                // is selected when the button is pressed.
                activity.viewModel.requestVerifyCode(
                    activity.loginType.value,
                    activity.accountInput,
                    true
                )
            }

            // MembershipUpgradeActivity
            else -> {
                val activity = target as MembershipUpgradeActivity
                activity.finish()
            }
        }
    }
}
