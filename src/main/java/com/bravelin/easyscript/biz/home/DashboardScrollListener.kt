/*
 * On every scroll callback, a downward scroll (dy > 0) fades the logo in and the title out over
 * 200 ms; a zero or upward dy does the reverse.
 */
package com.bravelin.easyscript.biz.home

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.ViewUtil

class DashboardScrollListener(private val fragment: DashboardFragment) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        val binding = fragment.supportBinding

        // The cast depends on the list still using the LinearLayoutManager set in
        // DashboardFragment.initView.
        val layoutManager = binding.mListRv.layoutManager as LinearLayoutManager
        layoutManager.findFirstVisibleItemPosition()

        // 根据滚动方向切换 Logo 与标题的显示
        if (dy > 0) {
            ViewUtil.fadeIn(binding.mLogoLayout, 200L)
            ViewUtil.fadeOut(binding.mTitleTv, 200L)
        } else {
            ViewUtil.fadeOut(binding.mLogoLayout, 200L)
            ViewUtil.fadeIn(binding.mTitleTv, 200L)
        }
    }

}
