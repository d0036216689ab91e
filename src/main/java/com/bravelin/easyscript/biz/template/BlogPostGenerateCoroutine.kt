package com.bravelin.easyscript.biz.template

import android.view.View
import com.blankj.utilcode.util.b_2
import com.bravelin.easyscript.R
import kotlinx.coroutines.CoroutineScope

class BlogPostGenerateCoroutine internal constructor(
    val adapter: AIGenerateAdapter,
    private val progressBar: View,
) {
    /**
     * Has the same request shape as the script generator, but sends title and audience instead of
     * topic and keywords.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        adapter.getApi().createDraft(
            adapter.resolveValue(b_2.B(R.string.blog_post_title, scope)),
            adapter.resolveValue(b_2.B(R.string.audience, scope)),
            adapter.generateCount,
            adapter.getLanguageCode(adapter.sourceLanguage),
            adapter.getLanguageCode(adapter.targetLanguage),
            adapter.getToneCode(adapter.resolveValue(b_2.B(R.string.tone_of_voice, scope))),
            BlogPostResultCallback(progressBar, adapter),
            BlogPostProgressCallback(progressBar)
        )
    }
}
