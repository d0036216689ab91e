/*
 * Stores the target language on the adapter and shows the same string, with no validation.
 */
package com.bravelin.easyscript.biz.template

import android.widget.TextView

/**
 * 翻译-目标语言，设置并更新显示
 */
internal class TargetLanguageSetter(
    private val adapter: AIGenerateAdapter,
    private val targetLanguageTv: TextView
) : (String) -> Unit {
    override fun invoke(lang: String) {
        adapter.targetLanguage = lang
        targetLanguageTv.text = lang
    }
}
