/*
 * Runs an adapter action when a view is clicked, chosen by the action code given at construction:
 * 0 calls copyAll, and any other value calls setupAdapter.
 */
package com.bravelin.easyscript.biz.template

import android.view.View

// 适配器点击监听器
class AdapterClickListener(
    val adapter: AIGenerateAdapter,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> adapter.copyAll()
            1 -> adapter.setupAdapter()
            else -> adapter.setupAdapter()
        }
    }
}

private fun AIGenerateAdapter.setupAdapter() = AIGenerateAdapter.setupAdapter(this)
