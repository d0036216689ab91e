/*
 * Keeps only items whose item type is 9, 10 or 12.
 */
package com.bravelin.easyscript.biz.template

object ItemTypeFilter : Function1<MultiTypeItem, Boolean> {
    override fun invoke(item: MultiTypeItem): Boolean {
        return item.itemType == 10 || item.itemType == 9 || item.itemType == 12
    }
}
