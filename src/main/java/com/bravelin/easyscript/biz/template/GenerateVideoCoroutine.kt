/*
 * Requests generated video descriptions using the resolved video title, the keywords, the count,
 * the language codes and a tone code. Both the success and failure callbacks hide the progress
 * bar. Only success appends each result's text to the adapter.
 */
package com.bravelin.easyscript.biz.template

import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.bravelin.easyscript.R
import kotlinx.coroutines.CoroutineScope
import ext.gone

class GenerateVideoCoroutine(private val adapter: AIGenerateAdapter, private val mProgressBar: View) {
    suspend operator fun invoke(scope: CoroutineScope) {
        adapter.api.value.generateVideoDescription(adapter.resolveValue(StringUtils.getString(R.string.video_title)),
            adapter.keywords, adapter.generateCount,
            adapter.getLanguageCode(adapter.sourceLanguage), adapter.getLanguageCode(adapter.targetLanguage),
            adapter.getToneCode(adapter.resolveValue(StringUtils.getString(R.string.tone_of_voice))), { response ->
                mProgressBar.gone(true)
                val results = ArrayList<String>()
                response.results.forEach { results.add(it.result_text) }
                adapter.appendResults(results)
            }, {  mProgressBar.gone(true) })
    }
}
