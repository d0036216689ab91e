/*
 * Handles view clicks by branching on the constructor's type code. Codes 0, 1, 2 and any other
 * value do nothing. Code 3 closes the whole app by finishing and removing each of its tasks.
 */
package com.bravelin.easyscript.biz.home

import android.app.ActivityManager
import android.content.Context
import android.view.View
import com.bravelin.easyscript.BaseApplication

/**
 * 按 [type] 分发的点击事件处理类，type 为 3 时结束应用的全部任务
 */
class ClickActionListener (val type: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
            }
            1 -> {
            }
            2 -> {
            }
            3 -> {
                val activityManager = BaseApplication.sApplication.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                // appTasks lists only this app's own tasks, so finishing each one closes the app
                // and removes it from the recents list.
                for (task in activityManager.appTasks) {
                    task.finishAndRemoveTask()
                }
            }
            else -> {
            }

        }
    }
}
