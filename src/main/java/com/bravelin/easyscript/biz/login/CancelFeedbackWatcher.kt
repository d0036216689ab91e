/*
 * A Function1 over Editable, so it can be passed wherever a text-change lambda is expected; it
 * writes activity.feedback but never reads it.
 */
package com.bravelin.easyscript.biz.login

import android.text.Editable

/**
 * Keeps feedback equal to the latest field text. Clearing the field sets it to an empty string.
 */
class CancelFeedbackWatcher(private val activity: CancelAccountActivity) : Function1<Editable, Unit> {
    override fun invoke(s: Editable) {
        // 当用户输入内容后，保存到Activity
        activity.feedback = s.toString()
    }

}
