package com.bravelin.easyscript.biz.template

import android.view.View
import com.blankj.utilcode.util.b_2
import com.bravelin.easyscript.R
import kotlinx.coroutines.CoroutineScope

class GenerateContentCoroutine internal constructor(
    val adapter: AIGenerateAdapter,
    private val progressBar: View,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val api = adapter.getApi()
        val content = adapter.resolveValue(b_2.B(R.string.input_content, scope))
        val tone = adapter.resolveValue(b_2.B(R.string.input_or_select_tone, scope))
        // The tone match is exact. With a catalog entry ("Friendly", "f1"), the value "Friendly"
        // sends "f1", but "friendly" is sent as typed.
        api.removeTemplate(
            content,
            // Map the selected tone to its code, falling back to the entered text
            AIGenerateActivityViewModel.toneCatalog.value
                .firstOrNull { it.first == tone }
                ?.second as String?
                ?: tone.toString(),
            GenerateContentResultCallback(progressBar, adapter),
            GenerateContentProgressCallback(progressBar)
        )
    }
}
