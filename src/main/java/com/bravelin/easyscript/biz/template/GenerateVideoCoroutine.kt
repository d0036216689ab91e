package com.bravelin.easyscript.biz.template

import android.view.View
import com.blankj.utilcode.util.b_2
import com.bravelin.easyscript.R
import kotlinx.coroutines.CoroutineScope
import util.gone

class GenerateVideoCoroutine(private val adapter: AIGenerateAdapter, private val mProgressBar: View) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Language names and the tone text are turned into codes before sending. Both success and
        // failure callbacks hide the progress bar.
        adapter.api.listTemplates(adapter.resolveValue(b_2.B(R.string.video_title, scope)),
            adapter.keywords, adapter.generateCount,
            adapter.getLanguageCode(adapter.sourceLanguage), adapter.getLanguageCode(adapter.targetLanguage),
            adapter.getToneCode(adapter.resolveValue(b_2.B(R.string.tone_of_voice, scope))), { response ->
                mProgressBar.gone(true)
                val results = ArrayList<String>()
                response.results.forEach { results.add(it.result_text) }
                adapter.appendResults(results)
            }, {  mProgressBar.gone(true) })
    }
}
