/*
 * Result callback for tone conversion that hides the progress bar, then appends each returned
 * result_text to the adapter in the response's order.
 */
package com.bravelin.easyscript.biz.template

import android.view.View
import com.bravelin.easyscript.entity.algo.GenerateResultResponse
import ui.ViewUtil

class GenerateContentResultCallback internal constructor(
    private val progressBar: View,
    val adapter: AIGenerateAdapter,
) : Function1<GenerateResultResponse, Unit> {
    override fun invoke(response: GenerateResultResponse) {
        ViewUtil.hide(progressBar, true)
        adapter.appendResults(response.results.map { it.result_text })
    }
}
