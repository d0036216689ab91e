/*
 * Asks the adapter's api for note body text, using the adapter's keywords and count, with source
 * and target languages fixed to zh-cn. ProductNameResultCallback appends the returned texts, and
 * ProductNameProgressHideCallback hides progressBar when the call completes.
 */
package com.bravelin.easyscript.biz.template

import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.bravelin.easyscript.R
import kotlinx.coroutines.CoroutineScope

// 笔记正文创作协程工具
suspend fun CoroutineScope.generateNoteContent(adapter: AIGenerateAdapter, progressBar: View) {
    // targetAudience is filled from the value that resolveValue returns for the product_name
    // label, not from a separate audience field.
    adapter.api.value.generateRedBookContent(
        text = adapter.keywords,
        targetAudience = adapter.resolveValue(StringUtils.getString(R.string.product_name)),
        generateCount = adapter.generateCount,
        sourceLanguage = "zh-cn",
        targetLanguage = "zh-cn",
        onSuccess = ProductNameResultCallback(progressBar, adapter),
        onComplete = ProductNameProgressHideCallback(progressBar)
    )
}
