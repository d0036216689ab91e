/*
 * Clears history locally at once: it shows the executing state, resets the paging fields to the
 * first page and empties the adapter. It then launches the server-side deletion.
 */
package com.bravelin.easyscript.biz.template

import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class ResetHistoryAction(private val model: AIGenerateActivityViewModel, private val mDialog: Ref.ObjectRef<BottomSheetDialog>): Function0<Unit> {
    override fun invoke() {
        // 清空历史记录
        model.showEmptyState("execute")
        model.hasMore = false
        model.page = 1
        model.totalCount = 0
        model.historyTotal = -1
        model.historyAdapter?.setNewData(emptyList())
        model.launch {
            ShowHistoryClearCoroutine(model, mDialog).invoke(this)
        }
    }
}
