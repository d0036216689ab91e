/*
 * Issues one copy-generation request from the adapter's current form state and passes the returned
 * texts back to the adapter.
 */
package com.bravelin.easyscript.biz.template

import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.bravelin.easyscript.R
import kotlinx.coroutines.CoroutineScope
import util.ViewUtil

/**
 * The two trailing lambdas bind by position after the named arguments: the first receives the
 * response, and the second runs on failure.
 */
suspend fun CoroutineScope.generateFacebookCopy(adapter: AIGenerateAdapter, mProgressBar: View) {
    // Language and tone go through getLanguageCode and getToneCode. Every result_text is appended,
    // and the progress bar is hidden on both success and failure.
    adapter.api.value.generateFacebook(
        adapter.resolveValue(StringUtils.getString(R.string.product_name)),
        adapter.keywords,
        count = adapter.generateCount,
        sourceLanguage = adapter.getLanguageCode(adapter.sourceLanguage),
        targetLanguage = adapter.getLanguageCode(adapter.targetLanguage),
        toneOfVoice = adapter.getToneCode(adapter.resolveValue(StringUtils.getString(R.string.tone_of_voice))),
        {
            ViewUtil.setGone(mProgressBar, true)
            // Example: three results give three strings, appended in response order.
            adapter.appendResults(it.results.map { ret -> ret.result_text })
        },
        {
            ViewUtil.setGone(mProgressBar, true)
        }
    )
}
