/*
 * Keeps the cancellation screen's reason list and custom-reason field in step with checkbox
 * changes, one listener per box chosen by mode. Modes 0, 2, 3 and any other value add a fixed
 * localized reason to activity.reasons when checked, and remove it when unchecked. Mode 1 leaves
 * the list alone; it swaps the label for an edit field, and on uncheck it clears the field and
 * activity.customReason.
 */
package com.bravelin.easyscript.biz.login

import android.widget.CompoundButton
import com.bravelin.easyscript.R
import com.bravelin.easyscript.databinding.ActivityCancelAccountBinding
import ext.hide
import ext.show

class CancelReasonCheckListener(private val activity: CancelAccountActivity, private val mode: Int) : CompoundButton.OnCheckedChangeListener {
    companion object {
        private const val REASON_STEP = 0
        private const val DETAIL_STEP = 1
        private const val QUESTION_STEP = 2
        private const val PRODUCT_STEP = 3
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (mode) {
            REASON_STEP -> {
                if (isChecked) {
                    // The text is fetched with getString each time, so add and remove use equal
                    // strings as long as the locale has not changed between them.
                    activity.reasons.add(activity.getString(R.string.not_satisfied_with_the_outputs))
                } else {
                    activity.reasons.remove(activity.getString(R.string.not_satisfied_with_the_outputs))
                }
            }
            DETAIL_STEP -> {
                // Checking shows the edit field and focuses it, so typing can start at once.
                if (isChecked) {
                    (activity.binding as ActivityCancelAccountBinding).mChoiceTv4.hide(true)
                    (activity.binding as ActivityCancelAccountBinding).mChoiceEditText4.show(true)
                    (activity.binding as ActivityCancelAccountBinding).mChoiceEditText4.requestFocus()
                } else {
                    (activity.binding as ActivityCancelAccountBinding).mChoiceTv4.show(true)
                    (activity.binding as ActivityCancelAccountBinding).mChoiceEditText4.hide(true)
                    (activity.binding as ActivityCancelAccountBinding).mChoiceEditText4.setText("")
                    // Clearing both the field and customReason on uncheck means no earlier text
                    // stays recorded once the box is off.
                    activity.customReason = ""
                }
            }
            QUESTION_STEP -> {
                if (isChecked) {
                    activity.reasons.add(activity.getString(R.string.switching_to_alternative))
                } else {
                    activity.reasons.remove(activity.getString(R.string.switching_to_alternative))
                }
            }
            PRODUCT_STEP -> {
                if (isChecked) {
                    activity.reasons.add(activity.getString(R.string.over_my_budget))
                } else {
                    activity.reasons.remove(activity.getString(R.string.over_my_budget))
                }
            }
            else -> {
                // This fallback covers mode 4 and any unlisted mode with the too_complicated
                // reason.
                if (isChecked) {
                    activity.reasons.add(activity.getString(R.string.too_complicated))
                } else {
                    activity.reasons.remove(activity.getString(R.string.too_complicated))
                }
            }
        }
    }

}
