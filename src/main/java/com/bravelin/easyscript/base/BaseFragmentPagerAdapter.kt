/*
 * Serves ViewPager2 pages from a fixed list of fragment instances. Each instance's hash code is
 * its item id, which lets the adapter tell whether saved state still belongs to a fragment in the
 * list.
 */
package com.bravelin.easyscript.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class BaseFragmentPagerAdapter(
    val mFragmentList: ArrayList<BaseFragment<*, *>>,
    manager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(
    manager, lifecycle
) {
    override fun getItemId(position: Int): Long {
        return mFragmentList[position].hashCode().toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        var contains=false
        if(mFragmentList.isNotEmpty()){
            mFragmentList.forEach {
                if(it.hashCode().toLong()==itemId){
                    contains=true
                    return@forEach
                }
            }
        }
        return contains
    }
    override fun getItemCount(): Int {
        return mFragmentList.size
    }

    override fun createFragment(position: Int): Fragment {
       // Returns the existing instance from the list rather than constructing a new one.
       return mFragmentList[position]
    }
}
