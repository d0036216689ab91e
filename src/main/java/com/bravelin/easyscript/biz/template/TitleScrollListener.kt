package com.bravelin.easyscript.biz.template

import androidx.recyclerview.widget.RecyclerView
import ext.hideIf
import ext.showIf

/**
 * Reads mListRv through the activity instead of the recyclerView argument, so it only suits that
 * list.
 */
class TitleScrollListener(private val activity: AIGenerateActivity) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Swap the two title views once the list has left its top
        val mRvScrollable = activity.binding.mListRv.canScrollVertically(-1)
        // Once the list is away from its top, mTitleTv shows and mTitleTv1 hides. At the top it is
        // the reverse.
        activity.binding.mTitleTv.showIf(mRvScrollable)
        activity.binding.mTitleTv1.hideIf(mRvScrollable)
    }
}
