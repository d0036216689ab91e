/*
 * Describes one input condition (title, hint, choices, limits, input type) plus a mutable result,
 * which ConditionTextWatcher overwrites on edits.
 */
package com.bravelin.easyscript.biz.template

import android.text.InputType

data class ConditionData(
    val title: String?,
    val hint: String? = null,
    val required: Boolean = false,
    val choices: List<String>? = null,
    val defaultChoice: String? = null,
    val inputLimit: Int = -1,
    val editTextInputType: Int = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE,
    val isAdvancedSetting: Boolean = false,
    var result: String? = null
)
