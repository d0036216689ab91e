package com.bravelin.easyscript.biz.template

import android.view.View
import com.blankj.utilcode.util.b_2
import com.bravelin.easyscript.R
import kotlinx.coroutines.CoroutineScope

class StartGenerateCoroutine internal constructor(
    val adapter: AIGenerateAdapter,
    private val progressBar: View,
) {
    /**
     * Reads the topic and tone fields from the form and converts languages and tone to codes
     * before sending. Both callbacks hide the progress bar.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        adapter.getApi().searchRecords(
            adapter.resolveValue(b_2.B(R.string.whats_the_video_about, scope)),
            adapter.keywords,
            adapter.generateCount,
            adapter.getLanguageCode(adapter.sourceLanguage),
            adapter.getLanguageCode(adapter.targetLanguage),
            adapter.getToneCode(adapter.resolveValue(b_2.B(R.string.tone_of_voice, scope))),
            StartGenerateResultCallback(progressBar, adapter),
            StartGenerateProgressCallback(progressBar)
        )
    }
}
