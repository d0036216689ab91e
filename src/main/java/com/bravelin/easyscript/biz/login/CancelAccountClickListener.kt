/*
 * Routes clicks on the account cancellation screen by a mode fixed at construction, with the step
 * constants doubling as mode values. Mode 0 closes the screen, 1 steps back, 2 to 6 flip reason
 * checkboxes, 7 and 8 step forward, and 9 starts cancellation. Moves change activity.step and are
 * followed right away by activity.updateUI, so the screen redraws for the new step. Checkbox taps
 * only flip isChecked and leave any further reaction to the box's own listener.
 */
package com.bravelin.easyscript.biz.login

import android.view.View
import com.bravelin.easyscript.databinding.ActivityCancelAccountBinding
import kotlinx.coroutines.launch

class CancelAccountClickListener(private val activity: CancelAccountActivity, private val mode: Int) : View.OnClickListener {
    companion object {
        private const val REASON_STEP = 0
        private const val DETAIL_STEP = 1
        private const val QUESTION_STEP = 2
        private const val PRODUCT_STEP = 3
        private const val NUTRITION_STEP = 4
        private const val REGISTER_STEP = 5
        private const val SATISFACTION_STEP = 6
        private const val FEEDBACK_STEP = 7
        private const val NEXT_STEP = 8

        private const val CONFIRM_STEP = 9
    }

    override fun onClick(v: View) {
        when (mode) {
            REASON_STEP -> {
                activity.finish()
            }
            DETAIL_STEP -> {
                // The guard keeps step at 0 or above, so a back tap at step 0 does nothing.
                if (activity.step > REASON_STEP) {
                    activity.step--
                    activity.updateUI()
                }
            }
            // Modes 2 to 6 each flip one checkbox (0 to 4). Setting isChecked also fires any
            // OnCheckedChangeListener on that box.
            QUESTION_STEP -> {
                (activity.binding as ActivityCancelAccountBinding).mChoiceCheckBox0.isChecked =
                    !(activity.binding as ActivityCancelAccountBinding).mChoiceCheckBox0.isChecked
            }

            PRODUCT_STEP -> {
                (activity.binding as ActivityCancelAccountBinding).mChoiceCheckBox1.isChecked =
                    !(activity.binding as ActivityCancelAccountBinding).mChoiceCheckBox1.isChecked
            }

            NUTRITION_STEP -> {
                (activity.binding as ActivityCancelAccountBinding).mChoiceCheckBox2.isChecked =
                    !(activity.binding as ActivityCancelAccountBinding).mChoiceCheckBox2.isChecked
            }

            REGISTER_STEP -> {
                (activity.binding as ActivityCancelAccountBinding).mChoiceCheckBox3.isChecked =
                    !(activity.binding as ActivityCancelAccountBinding).mChoiceCheckBox3.isChecked
            }

            SATISFACTION_STEP -> {
                (activity.binding as ActivityCancelAccountBinding).mChoiceCheckBox4.isChecked =
                    !(activity.binding as ActivityCancelAccountBinding).mChoiceCheckBox4.isChecked
            }

            FEEDBACK_STEP -> {
                // Modes 7 and 8 act the same way: advance one step, then redraw.
                activity.step++
                activity.updateUI()
            }

            NEXT_STEP -> {
                activity.step++
                activity.updateUI()
            }

            CONFIRM_STEP -> {
                // The loading indicator shows before cancelAccountCoroutine is launched with the
                // activity as scope; this listener never hides it.
                activity.showLoading(true)
                activity.launch {
                    activity.cancelAccountCoroutine()
                }
            }

            else -> {
                // Any mode outside 0 to 9 closes the screen, like mode 0.
                activity.finish()
            }
        }
    }
}
