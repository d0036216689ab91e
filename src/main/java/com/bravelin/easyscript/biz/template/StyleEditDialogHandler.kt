/*
 * Handles a style choice. A preset is written straight into condition.result and textView. The
 * custom option opens a bottom sheet whose send button passes the typed text to
 * TranslationTextUpdater.
 */
package com.bravelin.easyscript.biz.template

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.bravelin.easyscript.R
import com.bravelin.easyscript.base.util.InputConfirmClickListener
import kotlin.jvm.internal.Ref

/**
 * 文案风格：选择自定义时弹出输入框
 */
internal class StyleEditDialogHandler(
    private val adapter: AIGenerateAdapter,
    private val condition: ConditionData,
    private val textView: TextView,
    private val holder: BaseViewHolder
) : (String) -> Unit {
    override fun invoke(result: String) {
        // Only the exact enter_a_style string opens the dialog; every other value is taken as the
        // style itself.
        if (result != StringUtils.getString(R.string.enter_a_style)) {
            condition.result = result
            textView.text = result
            return
        }
        val context = adapter.getAdapterContext()
        val title = StringUtils.getString(R.string.enter_a_style)
        // The updater ignores blank input. It writes to the holder's mTextTv view, not to
        // textView.
        val textUpdater = TranslationTextUpdater(condition, holder)
        // The listener receives this holder before the dialog exists. element is filled only after
        // show, so it stays null until then.
        val dialogRef = Ref.ObjectRef<BottomSheetDialog>()
        val contentView = View.inflate(context, R.layout.dialog_comment_edit, null)
        val editText = contentView.findViewById<EditText>(R.id.mCommentEt)
        editText.isFocusable = true
        editText.requestFocus()
        editText.hint = title
        editText.setText("")
        editText.setSelection(0)
        // The second argument, true, is passed through to InputConfirmClickListener.
        contentView.findViewById<View>(R.id.mSendBtn)
            .setOnClickListener(
                InputConfirmClickListener(
                    editText,
                    true,
                    context,
                    textUpdater,
                    dialogRef
                )
            )
        val dialog = BottomSheetDialog(context, R.style.BottomSheetDialogWithEdit)
        dialog.setContentView(contentView)
        // 底部弹窗容器背景透明
        dialog.window?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            ?.setBackgroundResource(android.R.color.transparent)
        dialog.show()
        dialogRef.element = dialog
    }
}
