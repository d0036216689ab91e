/*
 * Carries a fixed item type that a multi-type adapter reads per row.
 */
package com.bravelin.easyscript.biz.home

import com.chad.library.adapter.base.entity.MultiItemEntity

class HomeMultiItem(
    private val ty: Int,
) : MultiItemEntity {
    override fun getItemType() : Int {
        return ty;
    }
}
