package com.bravelin.easyscript.biz.template

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * itemType is what MultiItemEntity exposes to the adapter. payload is untyped and may be null.
 */
class MultiTypeItem(override val itemType: Int, val payload: Any?) : MultiItemEntity
