/*
 * Copies each edit of the custom reason field into activity.customReason as a String snapshot.
 */
package com.bravelin.easyscript.biz.login

import android.text.Editable

class CancelEditTextWatcher(private val activity: CancelAccountActivity) : Function1<Editable, Unit> {
    override fun invoke(s: Editable) {
        activity.customReason = s.toString()
    }

}
