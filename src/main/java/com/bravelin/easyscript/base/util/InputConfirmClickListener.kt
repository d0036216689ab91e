/*
 * Confirm handler for an input bottom sheet that passes the trimmed text to the callback, then
 * dismisses the sheet.
 */
package com.bravelin.easyscript.base.util

import android.content.Context
import android.view.View
import android.widget.EditText
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.bravelin.easyscript.R
import kotlin.jvm.internal.Ref

/**
 * 点击确认
 */
class InputConfirmClickListener(
    val input: EditText,
    val allowEmpty: Boolean,
    val context: Context,
    val callback: ((String) -> Unit)?,
    val dialog: Ref.ObjectRef<BottomSheetDialog>
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Blank text is refused with a toast, leaving the sheet open, unless allowEmpty is set;
        // then "  " arrives as an empty string.
        if (input.text.toString().isBlank() && !allowEmpty) {
            ToastUtils.showShort(context.getString(R.string.input_must_not_empty))
            return
        }
        callback?.invoke(input.text.toString().trim())
        dialog.element.dismiss()
    }
}
