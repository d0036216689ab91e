/*
 * Runs on each text change of a condition's input field. It clears this row's flagged state, trims
 * text past condition.inputLimit, refreshes the count label and copies the text into
 * condition.result.
 */
package com.bravelin.easyscript.biz.template

import android.text.Editable
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.bravelin.easyscript.R
import ext.TextWatcherBuilder
import ext.ViewUtil

/**
 * 截字数 文本框绑定字数限制逻辑
 */
internal class InputLimitWatcher(
    private val adapter: AIGenerateAdapter,
    private val holder: BaseViewHolder,
    private val inputView: EditText,
    private val requiredTv: TextView,
    private val condition: ConditionData,
    private val builder: TextWatcherBuilder,
    private val editText: EditText,
    private val limitTv: TextView
) : (Editable) -> Unit {
    override fun invoke(s: Editable) {
        // This reset runs only for the row matching adapter.focusedPosition. After it sets
        // NO_POSITION, later edits skip this block until focusedPosition is set again.
        if (adapter.focusedPosition == holder.layoutPosition) {
            adapter.focusedPosition = RecyclerView.NO_POSITION
            inputView.background = ContextCompat.getDrawable(
                inputView.context,
                R.drawable.shape_gray_stroke_white_bg_radius_8
            )
            ViewUtil.setGone(requiredTv, true)
        }
        if (s.length > condition.inputLimit) {
            ToastUtils.showShort(StringUtils.getString(R.string.input_limit_reached))
            // Keeps the first inputLimit characters and moves the cursor to the end. For example,
            // a limit of 50 and a 53-character paste leave 50 characters with the cursor at 50.
            editText.setText(s.toString().substring(0, condition.inputLimit))
            editText.setSelection(condition.inputLimit)
        }
        // s can still be over-long here, so the count is capped: 53 characters with a limit of 50
        // shows 50/50.
        val currentLength = s.length.coerceAtMost(condition.inputLimit)
        limitTv.text = "$currentLength/${condition.inputLimit}"
        // Read from the view: after a cut, s is still the uncut text that was replaced.
        condition.result = editText.text.toString()
    }
}
