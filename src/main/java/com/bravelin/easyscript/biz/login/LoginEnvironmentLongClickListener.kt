/*
 * Opens EnvironmentActivity from the login screen on a long press and reports the press as
 * consumed. Both branches of the mode switch start the same activity and return true, so mode does
 * not change the outcome.
 */
package com.bravelin.easyscript.biz.login

import android.content.Intent
import android.view.View
import com.bravelin.easyscript.biz.EnvironmentActivity

class LoginEnvironmentLongClickListener(private val activity: LoginActivity, private val mode: Int) : View.OnLongClickListener {

    companion  object {
        private var DEFAULT_FLAG = 0
    }
    override fun onLongClick(v: View?): Boolean {
        when (mode) {
            DEFAULT_FLAG -> {
                activity.startActivity(Intent(activity, EnvironmentActivity::class.java))
                return true
            }
            else -> {
                activity.startActivity(Intent(activity, EnvironmentActivity::class.java))
                return true
            }
        }
    }

}
