/*
 * Implements ViewPager's three page-change callbacks, and each one throws NullPointerException to
 * whichever ViewPager invokes it.
 */
package com.bravelin.easyscript.base.util.extension

import androidx.viewpager.widget.ViewPager

class PageChangeListener : ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) {
        throw NullPointerException()
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        throw NullPointerException()
    }

    override fun onPageSelected(position: Int) {
        throw NullPointerException()
    }
}
