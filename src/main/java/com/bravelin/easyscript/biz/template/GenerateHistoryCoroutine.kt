/*
 * Loads one page of generation history for the view model's type key and passes it to the history
 * adapter. The first page replaces the list and later pages are appended. Each history's NLP
 * results are flattened into one list. The running count of loaded histories is checked against
 * the server's total to end paging. The page counter then advances and a history refresh coroutine
 * is launched on the main dispatcher.
 */
package com.bravelin.easyscript.biz.template

import com.bravelin.easyscript.entity.algo.NlpResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GenerateHistoryCoroutine(private val model: AIGenerateActivityViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Only the first page shows the loading state; later pages load below the rows already
        // shown.
        if (model.page == 1) model.showEmptyState("load")
        model.api.getGenerateHistory(model.toTypeKey(), model.page) { response ->
            // 记录总数
            model.historyTotal = response.total
            // 累计已加载数量
            model.totalCount += response.histories?.size ?: 0
            if (response.histories.isNullOrEmpty() && model.page == 1) {
                model.historyAdapter?.setNewData(ArrayList())
            }

            // 设置时间戳
            val list = ArrayList<NlpResult>()
            response.histories?.forEach { h ->
                h.nlp_rsp?.results?.forEach { r ->
                    r.timestamp = h.timestamp
                    list.add(r)
                }
            }
            if (model.page == 1) model.historyAdapter?.setNewData(list)
            else model.historyAdapter?.addData(list)
            model.historyAdapter?.loadMoreComplete()

            // 已加载完全部数据
            if (model.totalCount >= model.historyTotal) model.historyAdapter?.loadMoreEnd()
            model.page++
            model.hasMore = false
            scope.launch(Dispatchers.Main) {
                HistoryRefreshCoroutine(model).invoke(this)
            }
        }
    }
}
