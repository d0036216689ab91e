/*
 * Pairs any payload with an integer type exposed through MultiItemEntity.getItemType.
 */
package com.bravelin.easyscript.biz.template

import com.chad.library.adapter.base.entity.MultiItemEntity

class MultiTypeItem(private val type: Int, val payload: Any?) : MultiItemEntity {
    override fun getItemType() = type
}
