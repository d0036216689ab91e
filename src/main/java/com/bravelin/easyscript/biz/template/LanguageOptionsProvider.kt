package com.bravelin.easyscript.biz.template

import com.blankj.utilcode.util.b_2
import com.bravelin.easyscript.R

/**
 * Each pair is a display label and a code. The list order is the option order.
 */
class LanguageOptionsProvider(private val adapter: AIGenerateAdapter) :
    () -> List<Pair<String, String>> {

    override fun invoke(): List<Pair<String, String>> {
        // Codes are lowercase two-letter language codes, except "AUTO", which names no language,
        // and the region-tagged "zh-cn".
        return listOf(
            Pair(b_2.B(R.string.auto, adapter), "AUTO"),
            Pair(b_2.B(R.string.english, adapter), "en"),
            Pair(b_2.B(R.string.chinese, adapter), "zh-cn"),
            Pair(b_2.B(R.string.dutch, adapter), "nl"),
            Pair(b_2.B(R.string.french, adapter), "fr"),
            Pair(b_2.B(R.string.german, adapter), "de"),
            Pair(b_2.B(R.string.indonesian, adapter), "id"),
            Pair(b_2.B(R.string.italian, adapter), "it"),
            Pair(b_2.B(R.string.japanese, adapter), "ja"),
            Pair(b_2.B(R.string.korean, adapter), "ko"),
            Pair(b_2.B(R.string.portuguese, adapter), "pt"),
            Pair(b_2.B(R.string.russian, adapter), "ru"),
            Pair(b_2.B(R.string.spanish, adapter), "es"),
            Pair(b_2.B(R.string.turkish, adapter), "tr"),
            Pair(b_2.B(R.string.ukrainian, adapter), "uk"),
            Pair(b_2.B(R.string.vietnamese, adapter), "vi"),
        )
    }
}
