/*
 * Requests generated product text using the resolved product name, the keywords, the selected
 * tags, the count, and the source and target language codes. On success the progress bar is hidden
 * and each result's text is appended to the adapter. On failure the progress bar is only hidden.
 */
package com.bravelin.easyscript.biz.template

import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.bravelin.easyscript.R
import kotlinx.coroutines.CoroutineScope
import ext.gone

class GenerateTextCoroutine(private val adapter: AIGenerateAdapter, private val mProgressBar: View) {
    suspend operator fun invoke(scope: CoroutineScope) {
        adapter.api.value.generateTaobao(adapter.resolveValue(StringUtils.getString(R.string.product_name)),
            adapter.keywords, adapter.selectedTags, adapter.generateCount,
            adapter.getLanguageCode(adapter.sourceLanguage), adapter.getLanguageCode(adapter.targetLanguage), { response ->
            mProgressBar.gone(true)
            val results = ArrayList<String>()
            response.results.forEach { results.add(it.result_text) }
            adapter.appendResults(results)
        }, { mProgressBar.gone(true) })
    }
}
