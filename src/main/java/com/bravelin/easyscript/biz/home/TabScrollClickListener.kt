/*
 * Makes each bottom tab act twice. Tapping the tab already shown in the pager scrolls that page
 * back to its top, while tapping the other one switches to it through selectBottomNav. The
 * dashboard is pager page 0 and the account is page 1. If the needed fragment is still null, the
 * tap does nothing.
 */
package com.bravelin.easyscript.biz.home

import android.view.View
import com.bravelin.easyscript.databinding.ActivityMainBinding
import com.bravelin.easyscript.databinding.FragmentAccountBinding
import com.bravelin.easyscript.databinding.FragmentDashboardBinding

/**
 * Bottom tab click: tab 0 is the dashboard tab, and any other value is the account
 * tab.
 */
class TabScrollClickListener(
    private val activity: MainActivity,
    private val tab: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (tab) {

            0 -> {
                // Compares against the live pager page, so the decision follows swipes as well as
                // taps.
                if ((activity.binding as ActivityMainBinding).pager.currentItem == 0) {
                    val recyclerView = activity.dashboardFragment ?: return
                    (recyclerView.binding as FragmentDashboardBinding).recyclerView.smoothScrollToPosition(0)
                } else {
                    activity.selectBottomNav(0);
                }
            }


            else -> {
                val pagerCur = (activity.binding as ActivityMainBinding).pager;
                if (pagerCur.currentItem == 1) {
                    val r = activity.accountFragment ?: return
                    (r.binding as FragmentAccountBinding).scrollView.smoothScrollTo(0, 0)
                } else {
                    activity.selectBottomNav(1);
                }
            }
        }
    }
}

/**
 * Lets the account branch reach the binding's mScrollView under a shorter name.
 */
private val FragmentAccountBinding.scrollView get() = mScrollView
