/*
 * Success callback used by generateNoteContent. It hides progressBar through ViewUtil and appends
 * each result's result_text to the adapter, keeping the response order.
 */
package com.bravelin.easyscript.biz.template

import android.view.View
import util.ViewUtil
import com.bravelin.easyscript.entity.algo.GenerateResultResponse

// 产品名创作结果回调
class ProductNameResultCallback(
    private val progressBar: View,
    private val adapter: AIGenerateAdapter
) : (GenerateResultResponse) -> Unit {
    override fun invoke(response: GenerateResultResponse) {
        ViewUtil.setVisible(progressBar, false)
        adapter.appendResults(response.results.map { it.result_text })
    }
}
