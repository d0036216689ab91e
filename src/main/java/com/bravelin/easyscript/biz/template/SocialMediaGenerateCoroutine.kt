/*
 * Asks the adapter's api for social-media posts from the resolved video description, platform and
 * title, plus the count and a tone code. VideoResultCallback appends the results and
 * VideoProgressHideCallback hides progressBar when the call completes.
 */
package com.bravelin.easyscript.biz.template

import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.bravelin.easyscript.R
import kotlinx.coroutines.CoroutineScope

// 视频创作协程工具
suspend fun CoroutineScope.generateSocialMediaPosts(adapter: AIGenerateAdapter, progressBar: View) {
    // Unlike the note requests, both languages are mapped from the adapter's language fields
    // through getLanguageCode. The platform is passed exactly as resolved, with no code mapping.
    adapter.api.value.generateSocialMedia(
        videoDescription = adapter.resolveValue(StringUtils.getString(R.string.whats_the_video_about)),
        platform = adapter.resolveValue(StringUtils.getString(R.string.what_social_media_platform)),
        generateCount = adapter.generateCount,
        sourceLanguage = adapter.getLanguageCode(adapter.sourceLanguage),
        targetLanguage = adapter.getLanguageCode(adapter.targetLanguage),
        videoTitle = adapter.resolveValue(StringUtils.getString(R.string.video_title)),
        toneOfVoice = adapter.getToneCode(adapter.resolveValue(StringUtils.getString(R.string.tone_of_voice))),
        onSuccess = VideoResultCallback(progressBar, adapter),
        onComplete = VideoProgressHideCallback(progressBar)
    )
}
