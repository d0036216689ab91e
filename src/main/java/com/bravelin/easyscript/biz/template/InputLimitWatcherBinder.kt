/*
 * Serves as the configuration lambda of a TextWatcherBuilder for one form field, wiring in an
 * InputLimitWatcher that gets the field's views, its condition and the builder itself.
 */
package com.bravelin.easyscript.biz.template

import android.widget.EditText
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import ext.TextWatcherBuilder

/**
 * 截字数 为输入框设置字数限制监听
 */
internal class InputLimitWatcherBinder(
    private val adapter: AIGenerateAdapter,
    private val holder: BaseViewHolder,
    private val inputView: EditText,
    private val requiredTv: TextView,
    private val condition: ConditionData,
    private val editText: EditText,
    private val limitTv: TextView
) : (TextWatcherBuilder) -> Unit {
    /**
     * Each call assigns a new watcher, which replaces any earlier afterTextChanged on that
     * builder.
     */
    override fun invoke(builder: TextWatcherBuilder) {
        // Only afterTextChanged is set, and the builder is passed on to InputLimitWatcher.
        builder.afterTextChanged = InputLimitWatcher(adapter, holder, inputView, requiredTv, condition, builder, editText, limitTv)
    }
}
