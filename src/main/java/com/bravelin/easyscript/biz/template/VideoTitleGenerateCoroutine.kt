/*
 * Packs one video-title request into a callable object: build it with the adapter and the progress
 * bar, then call it inside a coroutine to send the request.
 */
package com.bravelin.easyscript.biz.template

import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.bravelin.easyscript.R
import kotlinx.coroutines.CoroutineScope

/**
 * Only code in this module can construct it.
 */
class VideoTitleGenerateCoroutine internal constructor(
    val adapter: AIGenerateAdapter,
    private val progressBar: View,
) {
    /**
     * Reads the topic and tone fields from the form and converts languages and tone to codes
     * before sending. Both callbacks hide the progress bar.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // Arguments are positional, so their order must match generateVideoTitle's parameter list;
        // the two language codes share a type, so swapping them would still compile.
        adapter.getApi().generateVideoTitle(
            adapter.resolveValue(StringUtils.getString(R.string.whats_the_video_about)),
            adapter.keywords,
            adapter.generateCount,
            adapter.getLanguageCode(adapter.sourceLanguage),
            adapter.getLanguageCode(adapter.targetLanguage),
            adapter.getToneCode(adapter.resolveValue(StringUtils.getString(R.string.tone_of_voice))),
            StartGenerateResultCallback(progressBar, adapter),
            StartGenerateProgressCallback(progressBar)
        )
    }
}
