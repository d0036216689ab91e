package com.bravelin.easyscript.biz.template

import android.view.View
import com.blankj.utilcode.util.b_2
import com.bravelin.easyscript.R
import kotlinx.coroutines.CoroutineScope

// 视频创作协程工具
suspend fun CoroutineScope.generateVideo(adapter: AIGenerateAdapter, progressBar: View) {
    // Named arguments, so order is free. Language values pass through getLanguageCode and the tone
    // label through getToneCode before sending.
    adapter.api.queryResult(
        videoDescription = adapter.resolveValue(b_2.B(R.string.whats_the_video_about, this@generateVideo)),
        platform = adapter.resolveValue(b_2.B(R.string.what_social_media_platform, this@generateVideo)),
        generateCount = adapter.generateCount,
        sourceLanguage = adapter.getLanguageCode(adapter.sourceLanguage),
        targetLanguage = adapter.getLanguageCode(adapter.targetLanguage),
        videoTitle = adapter.resolveValue(b_2.B(R.string.video_title, this@generateVideo)),
        toneOfVoice = adapter.getToneCode(adapter.resolveValue(b_2.B(R.string.tone_of_voice, this@generateVideo))),
        onSuccess = VideoResultCallback(progressBar, adapter),
        onComplete = VideoProgressHideCallback(progressBar)
    )
}
