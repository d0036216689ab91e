/*
 * Supplies the list library's load-more footer: one layout plus the ids of its loading,
 * load-failed and load-ended views; each id must name a view inside view_custom_load_more.
 */
package com.bravelin.easyscript.widget

import com.bravelin.easyscript.R
import com.chad.library.adapter.base.loadmore.LoadMoreView

/**
 * Load-more footer of the history list, on view_custom_load_more.
 */
class CustomLoadMoreView : LoadMoreView() {
    override fun getLayoutId(): Int = R.layout.view_custom_load_more

    override fun getLoadingViewId(): Int = R.id.load_more_loading_view

    override fun getLoadFailViewId(): Int = R.id.load_more_load_fail_view

    override fun getLoadEndViewId(): Int = R.id.load_more_load_end_view
}
