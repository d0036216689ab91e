/*
 * Supplies the language choices as pairs of a localized display label and a language code. The
 * list starts with an "AUTO" entry, followed by fifteen fixed language codes.
 */
package com.bravelin.easyscript.biz.template

import com.blankj.utilcode.util.StringUtils
import com.bravelin.easyscript.R

class LanguageOptionsProvider(private val adapter: AIGenerateAdapter) :
    () -> List<Pair<String, String>> {

    /**
     * A new list is built on every call, with each label looked up from string resources at that
     * moment. The second element of each pair is a constant code that does not vary with the
     * displayed label.
     */
    override fun invoke(): List<Pair<String, String>> {
        return listOf(
            Pair(StringUtils.getString(R.string.auto), "AUTO"),
            Pair(StringUtils.getString(R.string.english), "en"),
            Pair(StringUtils.getString(R.string.chinese), "zh-cn"),
            Pair(StringUtils.getString(R.string.dutch), "nl"),
            Pair(StringUtils.getString(R.string.french), "fr"),
            Pair(StringUtils.getString(R.string.german), "de"),
            Pair(StringUtils.getString(R.string.indonesian), "id"),
            Pair(StringUtils.getString(R.string.italian), "it"),
            Pair(StringUtils.getString(R.string.japanese), "ja"),
            Pair(StringUtils.getString(R.string.korean), "ko"),
            Pair(StringUtils.getString(R.string.portuguese), "pt"),
            Pair(StringUtils.getString(R.string.russian), "ru"),
            Pair(StringUtils.getString(R.string.spanish), "es"),
            Pair(StringUtils.getString(R.string.turkish), "tr"),
            Pair(StringUtils.getString(R.string.ukrainian), "uk"),
            Pair(StringUtils.getString(R.string.vietnamese), "vi"),
        )
    }
}
