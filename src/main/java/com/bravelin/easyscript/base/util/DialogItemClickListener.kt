/*
 * One click listener whose constructor arguments mean different things by type: 0 confirms a
 * scroll-picker choice, 1 asks to clear AI generation history, and any other value opens an
 * AIGenerateAdapter count picker. Each branch casts its arguments, so mismatched objects throw
 * ClassCastException on click.
 */
package com.bravelin.easyscript.base.util

import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import android.widget.Toast
import cn.forward.androids.views.StringScrollPicker
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.bravelin.easyscript.BaseApplication
import com.bravelin.easyscript.R
import com.bravelin.easyscript.base.BaseActivity
import com.bravelin.easyscript.biz.template.AIGenerateActivityViewModel
import com.bravelin.easyscript.biz.template.AIGenerateAdapter
import com.bravelin.easyscript.biz.template.ResetHistoryAction
import kotlin.jvm.internal.Ref

class DialogItemClickListener(
    val context: Any,
    val view: KeyEvent.Callback,
    val input: Any,
    val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // For type 0, context is the String callback, view the StringScrollPicker and input the
        // sheet Ref, and the callback gets the selection before the sheet is dismissed.
        when (type) {
            // 确认选择
            0 -> {
                (context as (String) -> Unit).invoke((view as StringScrollPicker).selectedItem.toString())
                (input as Ref.ObjectRef<BottomSheetDialog>).element.dismiss()
            }

            //  清空记录
            1 -> {
                val viewModel = context as AIGenerateActivityViewModel
                val activity = (view as BaseActivity<*, *>)
                val list = viewModel.historyAdapter?.data
                // A missing adapter or an empty history shows a centered short toast and no
                // confirmation dialog.
                if (list.isNullOrEmpty()) {
                    val toast = Toast.makeText(
                        BaseApplication.sApplication,
                        activity.getString(R.string.there_are_no_histories),
                        Toast.LENGTH_SHORT
                    )
                    toast.setGravity(Gravity.CENTER, 0, 0)
                    toast.show()
                    return
                }
                // Clearing runs only on confirm, through ResetHistoryAction with the view model
                // and the sheet Ref passed in input.
                activity.showDialog(
                    title = activity.getString(R.string.clear_histories),
                    content = activity.getString(R.string.clear_histories_hint),
                    onConfirm = ResetHistoryAction(
                        viewModel,
                        input as Ref.ObjectRef<BottomSheetDialog>
                    )
                )
            }

            else -> {
                AIGenerateAdapter.showCountPicker(context as AIGenerateAdapter, view as View, input as TextView)
            }
        }
    }
}
