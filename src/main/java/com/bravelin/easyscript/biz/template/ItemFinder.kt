/*
 * Looks up a condition by exact title. The first match wins among duplicates, and null is returned
 * when none matches.
 */
package com.bravelin.easyscript.biz.template

/**
 * 通过标题获取一个条件item
 */
internal class ItemFinder(private val adapter: AIGenerateAdapter) : (String) -> ConditionData? {
    override fun invoke(title: String) = adapter.data.firstOrNull {
        (it.payload as? ConditionData)?.title == title
    }?.payload as? ConditionData
}
