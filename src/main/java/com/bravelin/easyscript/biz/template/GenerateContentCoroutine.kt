/*
 * Sends the entered content and a tone to the API's tone conversion, with callbacks that hide the
 * progress bar and append the converted texts to the adapter.
 */
package com.bravelin.easyscript.biz.template

import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.bravelin.easyscript.R
import kotlinx.coroutines.CoroutineScope

class GenerateContentCoroutine internal constructor(
    val adapter: AIGenerateAdapter,
    private val progressBar: View,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val api = adapter.getApi()
        val content = adapter.resolveValue(StringUtils.getString(R.string.input_content))
        val tone = adapter.resolveValue(StringUtils.getString(R.string.input_or_select_tone))
        // If the tone text matches no pair's first value in chineseTones, the text itself is sent,
        // so a typed custom tone passes through unchanged.
        api.toneConvert(
            content,
            // Map the selected tone to its code, falling back to the entered text
            AIGenerateActivityViewModel.chineseTones
                .firstOrNull { it.first == tone }
                ?.second as String?
                ?: tone.toString(),
            GenerateContentResultCallback(progressBar, adapter),
            GenerateContentProgressCallback(progressBar)
        )
    }
}
