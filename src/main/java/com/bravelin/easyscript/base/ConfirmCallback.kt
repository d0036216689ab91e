/*
 * Positive-button handler that runs the optional lambda, if any, and ignores the dialog argument.
 */
package com.bravelin.easyscript.base

import com.afollestad.materialdialogs.MaterialDialog

class ConfirmCallback(
    private val onConfirm: (() -> Unit)?
) : ((MaterialDialog) -> Unit) {
    override fun invoke(it: MaterialDialog) {
        onConfirm?.invoke()
    }
}
