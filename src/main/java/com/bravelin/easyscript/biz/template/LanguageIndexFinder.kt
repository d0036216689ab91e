/*
 * Returns the index of the first equal entry in adapter.selectedTags, or -1 when lang is absent.
 */
package com.bravelin.easyscript.biz.template

/**
 * 找到语言在列表中的位置索引，不存在时返回 -1
 */
internal class LanguageIndexFinder(private val adapter: AIGenerateAdapter) : (String) -> Int {
    override fun invoke(lang: String): Int {
        if (!adapter.selectedTags.contains(lang)) return -1
        adapter.selectedTags.forEachIndexed { index, selected ->
            if (selected == lang) return index
        }
        return -1
    }
}
