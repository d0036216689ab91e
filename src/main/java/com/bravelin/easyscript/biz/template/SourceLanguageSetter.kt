/*
 * Stores the source language on the adapter and shows the same string, with no validation.
 */
package com.bravelin.easyscript.biz.template

import android.widget.TextView

/**
 * 翻译-源语言，设置并更新显示
 */
internal class SourceLanguageSetter(
    private val adapter: AIGenerateAdapter,
    private val sourceLanguageTv: TextView
) : (String) -> Unit {
    override fun invoke(lang: String) {
        adapter.sourceLanguage = lang
        sourceLanguageTv.text = lang
    }
}
