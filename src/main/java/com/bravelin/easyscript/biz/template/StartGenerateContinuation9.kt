package com.bravelin.easyscript.biz.template

import android.view.View
import com.blankj.utilcode.util.b_2
import com.bravelin.easyscript.R
import kotlinx.coroutines.CoroutineScope
import util.ViewUtil

suspend fun CoroutineScope.StartGenerateContinuation9(adapter: AIGenerateAdapter, mProgressBar: View) {
    // Sends the same arguments as createTask, but through updateTask. Each returned result_text is
    // appended, and either outcome hides mProgressBar.
    adapter.api.updateTask(
        adapter.resolveValue(b_2.B(R.string.product_name, this)),
        adapter.keywords,
        count = adapter.generateCount,
        sourceLanguage = adapter.getLanguageCode(adapter.sourceLanguage),
        targetLanguage = adapter.getLanguageCode(adapter.targetLanguage),
        tonoOfVoice = adapter.getToneCode(adapter.resolveValue(b_2.B(R.string.tone_of_voice, this))),
        {
            ViewUtil.setGone(mProgressBar, true)
            adapter.appendResults(it.results.map { ret -> ret.result_text })
        },
        {
            ViewUtil.setGone(mProgressBar, true)
        }
    )
}
