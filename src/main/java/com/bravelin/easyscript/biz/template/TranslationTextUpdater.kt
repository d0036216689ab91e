/*
 * Confirm callback for free-text input. Blank or whitespace-only text is ignored, so the previous
 * result and display stay unchanged.
 */
package com.bravelin.easyscript.biz.template

import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.bravelin.easyscript.R

/**
 * 输入非空时更新条件结果和显示文本
 */
internal class TranslationTextUpdater(
    private val condition: ConditionData,
    private val holder: BaseViewHolder
) : (String) -> Unit {
    override fun invoke(text: String) {
        // Nonblank text replaces condition.result and the holder's mTextTv text together, keeping
        // the two in step.
        if (text.isNotBlank()) {
            condition.result = text
            holder.getView<TextView>(R.id.mTextTv).text = text
        }
    }
}
