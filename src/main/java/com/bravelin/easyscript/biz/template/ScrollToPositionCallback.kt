/*
 * Smooth-scrolls the activity's recycler view to the given adapter position through its layout
 * manager, and does nothing when that layout manager is null.
 */
package com.bravelin.easyscript.biz.template

import com.bravelin.easyscript.databinding.ActivityAiGenerateBinding

class ScrollToPositionCallback internal constructor(val activity: AIGenerateActivity) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        activity.layoutManager?.smoothScrollToPosition(
            (activity.binding as ActivityAiGenerateBinding).recyclerView,
            null,
            position
        )
    }
}
