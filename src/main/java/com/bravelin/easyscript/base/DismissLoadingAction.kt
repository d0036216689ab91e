/*
 * View model callback that hides the given activity's loading dialog.
 */
package com.bravelin.easyscript.base

class DismissLoadingAction(val activity: BaseActivity<*, *>): ( () -> Unit ) {
    override fun invoke() {
        activity.run {
            dismissLoading()
        }
    }
}
