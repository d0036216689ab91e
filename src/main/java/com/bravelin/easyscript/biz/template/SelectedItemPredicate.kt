/*
 * True only for ConditionData payloads whose isAdvancedSetting is true. Any other payload gives
 * false.
 */
package com.bravelin.easyscript.biz.template

/**
 * 判断条目是否为高级设置
 */
internal object SelectedItemPredicate : (MultiTypeItem) -> Boolean {
    override fun invoke(item: MultiTypeItem) = (item.payload as? ConditionData)?.isAdvancedSetting == true
}
