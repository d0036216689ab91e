package com.bravelin.easyscript.biz.template

import android.view.View
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagFlowLayout

class TagClickListener(
    private val mTabFl1: TagFlowLayout,
    private val adapter: AIGenerateAdapter,
    private val mTabFl: TagFlowLayout
) : TagFlowLayout.OnTagClickListener {
    /**
     * Removes the tapped title from adapter.keywords. Blank titles and titles not present are
     * ignored, and mTabFl.adapter.notifyDataChanged() runs only after a removal.
     */
    override fun onTagClick(view: View, position: Int, parent: FlowLayout): Boolean {
        val title1 = mTabFl1.adapter.getItem(position).toString()
        if (!title1.isBlank()) {
            val has = adapter.keywords.contains(title1)
            if (has) {
                adapter.keywords.remove(title1)
                mTabFl.adapter.notifyDataChanged()
            }
        }
        return true
    }

}
