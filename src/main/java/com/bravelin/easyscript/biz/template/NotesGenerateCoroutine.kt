/*
 * Asks the adapter's api for note titles, using the resolved note description, the count and a
 * tone code. NotesResultCallback appends the results and NotesProgressHideCallback hides
 * progressBar when the call completes.
 */
package com.bravelin.easyscript.biz.template

import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.bravelin.easyscript.R
import kotlinx.coroutines.CoroutineScope

// 笔记创作协程工具
suspend fun CoroutineScope.generateNotes(adapter: AIGenerateAdapter, progressBar: View) {
    // The tone label's resolved value goes through getToneCode first. Languages are fixed to zh-cn
    // here, while the social-media and video-script requests take them from the adapter.
    adapter.api.value.generateRedBookTitle(
        description = adapter.resolveValue(StringUtils.getString(R.string.description_of_notes)),
        generateCount = adapter.generateCount,
        sourceLanguage = "zh-cn",
        targetLanguage = "zh-cn",
        toneOfVoice = adapter.getToneCode(adapter.resolveValue(StringUtils.getString(R.string.tone_of_voice))),
        onSuccess = NotesResultCallback(progressBar, adapter),
        onComplete = NotesProgressHideCallback(progressBar)
    )
}
