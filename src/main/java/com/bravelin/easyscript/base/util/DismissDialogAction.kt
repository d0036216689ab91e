package com.bravelin.easyscript.base.util

import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref

/**
 * The dismiss-and-cancel action; a no-arg function that dismisses the bound dialog and
 * then invokes the bound cancel callback.
 */
class DismissDialogAction(
    private val mDialog: Ref.ObjectRef<BottomSheetDialog>,
    private val onCancelClick: (() -> Unit)?,
) : () -> Unit {
    override fun invoke() {
        // The dialog is dismissed before the cancel callback runs. The element must be assigned
        // before invoke.
        mDialog.element.dismiss()
        onCancelClick?.invoke()
    }
}
