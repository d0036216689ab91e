/*
 * Requests blog posts from the adapter's API. It sends the form values the adapter holds under the
 * title, audience and tone labels, the generate count, and the source and target language codes.
 * It also passes callbacks that hide the progress bar and append the returned texts to the
 * adapter.
 */
package com.bravelin.easyscript.biz.template

import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.bravelin.easyscript.R
import kotlinx.coroutines.CoroutineScope

class BlogPostGenerateCoroutine internal constructor(
    val adapter: AIGenerateAdapter,
    private val progressBar: View,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        adapter.getApi().generateBlogPost(
            adapter.resolveValue(StringUtils.getString(R.string.blog_post_title)),
            adapter.resolveValue(StringUtils.getString(R.string.audience)),
            adapter.generateCount,
            adapter.getLanguageCode(adapter.sourceLanguage),
            adapter.getLanguageCode(adapter.targetLanguage),
            adapter.getToneCode(adapter.resolveValue(StringUtils.getString(R.string.tone_of_voice))),
            BlogPostResultCallback(progressBar, adapter),
            BlogPostProgressCallback(progressBar)
        )
    }
}
