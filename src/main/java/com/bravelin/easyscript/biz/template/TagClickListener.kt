package com.bravelin.easyscript.biz.template

import com.zhy.view.flowlayout.TagFlowLayout

class TagClickListener(
    private val mTabFl1: TagFlowLayout,
    private val adapter: AIGenerateAdapter,
    private val mTabFl: TagFlowLayout
) : TagFlowLayout.c_2 {
    /**
     * Removes the tapped title from adapter.keywords. Blank titles and titles not present are
     * ignored, and mTabFl.adapter.b() runs only after a removal.
     */
    override fun a(position: Int) {
        val title1 = mTabFl1.adapter.a[position].toString()
        if (!title1.isBlank()) {
            val has = adapter.keywords.contains(title1)
            if (has) {
                adapter.keywords.remove(title1)
                mTabFl.adapter.b()
            }
        }
    }

}
