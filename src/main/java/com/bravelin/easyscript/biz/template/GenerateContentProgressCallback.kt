/*
 * Progress callback for tone conversion that hides the given progress bar through ViewUtil.
 */
package com.bravelin.easyscript.biz.template

import android.view.View
import ui.ViewUtil

class GenerateContentProgressCallback internal constructor(private val progressBar: View) : () -> Unit {
    override fun invoke() {
        ViewUtil.hide(progressBar, true)
    }
}
