/*
 * Sends one free-form request built from the requirement_description field alone, with no count,
 * language or tone.
 */
package com.bravelin.easyscript.biz.template

import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.bravelin.easyscript.R
import kotlinx.coroutines.CoroutineScope
import util.ViewUtil

suspend fun CoroutineScope.generateFromCommand(adapter: AIGenerateAdapter, mProgressBar: View) {
    // Whichever callback runs hides mProgressBar. Only success adds a result, and that result is a
    // single string built with toString.
    adapter.api.value.generateByCommand(
        adapter.resolveValue(StringUtils.getString(R.string.requirement_description)),
        {
            ViewUtil.setGone(mProgressBar, true)
            // Wrapped in a one-item list so appendResults gets the same list shape that the other
            // generators pass.
            adapter.appendResults(arrayListOf(it.result.toString()))
        },
        {
            ViewUtil.setGone(mProgressBar, true)
        }
    )
}
