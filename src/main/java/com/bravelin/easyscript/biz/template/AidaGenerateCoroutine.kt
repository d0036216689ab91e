/*
 * Runs one copy-generation request built from the adapter's form values and feeds the returned
 * texts back into the adapter's list.
 */
package com.bravelin.easyscript.biz.template

import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.bravelin.easyscript.R
import kotlinx.coroutines.CoroutineScope
import util.ViewUtil

/**
 * Form fields are looked up by their localized label strings through resolveValue; the tone label
 * is resolved first and then turned into a code.
 */
suspend fun CoroutineScope.generateAidaCopy(adapter: AIGenerateAdapter, mProgressBar: View) {
    // Sends the same arguments as generateFacebook, but through generateAida. Each returned result_text is
    // appended, and either outcome hides mProgressBar.
    adapter.api.value.generateAida(
        adapter.resolveValue(StringUtils.getString(R.string.product_name)),
        adapter.keywords,
        count = adapter.generateCount,
        sourceLanguage = adapter.getLanguageCode(adapter.sourceLanguage),
        targetLanguage = adapter.getLanguageCode(adapter.targetLanguage),
        toneOfVoice = adapter.getToneCode(adapter.resolveValue(StringUtils.getString(R.string.tone_of_voice))),
        {
            ViewUtil.setGone(mProgressBar, true)
            // map keeps the response order, so two results become a two-item list in the same
            // order.
            adapter.appendResults(it.results.map { ret -> ret.result_text })
        },
        {
            ViewUtil.setGone(mProgressBar, true)
        }
    )
}
