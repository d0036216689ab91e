/*
 * Click listener that dismisses the bottom sheet held in the Ref; both type branches do the same,
 * so type does not change behavior.
 */
package com.bravelin.easyscript.base.util

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref

/**
 * 点击取消
 */
class DismissDialogClickListener(
    val dialog: Ref.ObjectRef<BottomSheetDialog>,
    val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                dialog.element.dismiss()
            }

            else -> {
                dialog.element.dismiss()
            }
        }
    }

}
