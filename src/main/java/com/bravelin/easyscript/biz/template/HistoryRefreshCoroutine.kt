package com.bravelin.easyscript.biz.template

import coroutine.CoroutineExt
import kotlinx.coroutines.CoroutineScope

class HistoryRefreshCoroutine internal constructor(val model: AIGenerateActivityViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // Waits before showing the empty state, which is given null.
        CoroutineExt.delay(1000L)
        model.showEmptyState(null)
    }
}
