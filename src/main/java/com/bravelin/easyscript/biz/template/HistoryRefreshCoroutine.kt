/*
 * Waits one second, then asks the view model to show its empty state, passing null.
 */
package com.bravelin.easyscript.biz.template

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class HistoryRefreshCoroutine internal constructor(val model: AIGenerateActivityViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) {
        delay(1000L)
        model.showEmptyState(null)
    }
}
