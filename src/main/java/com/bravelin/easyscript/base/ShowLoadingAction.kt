/*
 * View model callback that shows a cancelable loading dialog on the activity.
 */
package com.bravelin.easyscript.base

class ShowLoadingAction(
    val activity: BaseActivity<*, *>
) : ( () -> Unit ) {
    override fun invoke() {
        activity.run {
            showLoading(true)
        }
    }
}
