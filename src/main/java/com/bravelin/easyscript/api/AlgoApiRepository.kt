package com.bravelin.easyscript.api

import com.bravelin.easyscript.base.service.ApiFactory
import com.bravelin.easyscript.base.service.BaseRepository
import com.bravelin.easyscript.base.service.Result
import com.bravelin.easyscript.biz.template.BlogPostProgressCallback
import com.bravelin.easyscript.biz.template.BlogPostResultCallback
import com.bravelin.easyscript.biz.template.GenerateContentProgressCallback
import com.bravelin.easyscript.biz.template.GenerateContentResultCallback
import com.bravelin.easyscript.biz.template.GenerateTextCallback
import com.bravelin.easyscript.biz.template.GenerateTextOnFailure
import com.bravelin.easyscript.biz.template.GenerateVideoCallback
import com.bravelin.easyscript.biz.template.GenerateVideoOnFailure
import com.bravelin.easyscript.biz.template.NotesProgressHideCallback
import com.bravelin.easyscript.biz.template.NotesResultCallback
import com.bravelin.easyscript.biz.template.ProductFormProgressHideCallback
import com.bravelin.easyscript.biz.template.ProductFormResultCallback
import com.bravelin.easyscript.biz.template.ProductNameProgressHideCallback
import com.bravelin.easyscript.biz.template.ProductNameResultCallback
import com.bravelin.easyscript.biz.template.ShowHistoryClearCallback
import com.bravelin.easyscript.biz.template.StartGenerateOnError7
import com.bravelin.easyscript.biz.template.StartGenerateOnError8
import com.bravelin.easyscript.biz.template.StartGenerateOnError9
import com.bravelin.easyscript.biz.template.StartGenerateOnSuccess7
import com.bravelin.easyscript.biz.template.StartGenerateOnSuccess8
import com.bravelin.easyscript.biz.template.StartGenerateOnSuccess9
import com.bravelin.easyscript.biz.template.StartGenerateProgressCallback
import com.bravelin.easyscript.biz.template.StartGenerateResultCallback
import com.bravelin.easyscript.biz.template.VideoProgressHideCallback
import com.bravelin.easyscript.biz.template.VideoResultCallback
import com.bravelin.easyscript.entity.algo.GenerateHistoryResponse
import java.util.ArrayList

/**
 * Each method wraps one AlgoApi call in safeApiCall and passes Success data to onSuccess. Every
 * method except getTemplate and getGenerateHistory also calls onFailure for any other outcome. A
 * null callback is skipped, so the Result is the only output.
 */
class AlgoApiRepository : BaseRepository() {

    /**
     * The service is created on first use rather than when the repository is constructed. After
     * that, every call on this instance shares the one service.
     */
    private val apiService: AlgoApi by lazy {
        ApiFactory.createService(AlgoApi::class.java)
    }

    /**
     * Only success is reported through the callback. A failed call invokes nothing, so callers
     * that need to react to failure must check the returned Result.
     */
    suspend fun getTemplate(templateId: String, onSuccess: ShowHistoryClearCallback?) =
        safeApiCall(true) {
            apiService.getTemplate(templateId)
        }.also {
            if (it is Result.Success) {
                onSuccess?.invoke(it.data)
            }
        }

    suspend fun createTask(
        title: String, keywords: ArrayList<String>, count: Int?, style: String, tone: String, language: String, onSuccess: StartGenerateOnSuccess8?, onFailure: StartGenerateOnError8?) =
        safeApiCall(true) {
            // A null count is passed through as is. Whether it is omitted or sent as null depends
            // on AlgoApi.
            apiService.createTask(title, keywords, count, style, tone, language)
        }.also {
            if (it is Result.Success) {
                onSuccess?.invoke(it.data)
            } else {
                onFailure?.invoke()
            }
        }

    suspend fun createDraft(
        title: String, content: String, count: Int?, style: String, tone: String, platform: String, onSuccess: BlogPostResultCallback?, onFailure: BlogPostProgressCallback?) =
        safeApiCall(true) {
            apiService.createDraft(title, content, count, style, tone, platform)
        }.also {
            if (it is Result.Success) {
                onSuccess?.invoke(it.data)
            } else {
                onFailure?.invoke()
            }
        }

    suspend fun cancelTask(
        taskId: String, onSuccess: StartGenerateOnSuccess7?, onFailure: StartGenerateOnError7?) =
        safeApiCall(true) {
            apiService.cancelTask(taskId)
        }.also {
            if (it is Result.Success) {
                onSuccess?.invoke(it.data)
            } else {
                onFailure?.invoke()
            }
        }

    suspend fun updateTask(
        taskId: String, keywords: ArrayList<String>, count: Int?, style: String, tone: String, language: String, onSuccess: StartGenerateOnSuccess9?, onFailure: StartGenerateOnError9?) =
        safeApiCall(true) {
            // The keywords list is passed as the same reference, so changing it while the call is
            // running can change what gets sent.
            apiService.updateTask(taskId, keywords, count, style, tone, language)
        }.also {
            if (it is Result.Success) {
                onSuccess?.invoke(it.data)
            } else {
                onFailure?.invoke()
            }
        }

    suspend fun submitBatch(
        keywords: ArrayList<String>, taskId: String, count: Int?, style: String, tone: String, onSuccess: ProductNameResultCallback?, onFailure: ProductNameProgressHideCallback?) =
        safeApiCall(true) {
            apiService.submitBatch(keywords, taskId, count, style, tone)
        }.also {
            if (it is Result.Success) {
                onSuccess?.invoke(it.data)
            } else {
                onFailure?.invoke()
            }
        }

    suspend fun getHistory(
        keyword: String, page: Int?, startDate: String, endDate: String, status: String, onSuccess: NotesResultCallback?, onFailure: NotesProgressHideCallback?) =
        safeApiCall(true) {
            apiService.getHistory(keyword, page, startDate, endDate, status)
        }.also {
            if (it is Result.Success) {
                onSuccess?.invoke(it.data)
            } else {
                onFailure?.invoke()
            }
        }

    suspend fun queryResult(
        taskId: String, keyword: String, count: Int?, style: String, tone: String, language: String, platform: String, onSuccess: VideoResultCallback?, onFailure: VideoProgressHideCallback?) =
        safeApiCall(true) {
            apiService.queryResult(taskId, keyword, count, style, tone, language, platform)
        }.also {
            if (it is Result.Success) {
                onSuccess?.invoke(it.data)
            } else {
                onFailure?.invoke()
            }
        }

    suspend fun saveParams(
        taskId: String, keywords: ArrayList<String>, options: ArrayList<String>, count: Int?, style: String, tone: String, onSuccess: GenerateTextCallback?, onFailure: GenerateTextOnFailure?) =
        safeApiCall(true) {
            apiService.saveParams(taskId, keywords, options, count, style, tone)
        }.also {
            if (it is Result.Success) {
                onSuccess?.invoke(it.data)
            } else {
                onFailure?.invoke()
            }
        }

    suspend fun listTemplates(
        keyword: String, keywords: ArrayList<String>, count: Int?, style: String, tone: String, language: String, onSuccess: GenerateVideoCallback?, onFailure: GenerateVideoOnFailure?) =
        safeApiCall(true) {
            apiService.listTemplates(keyword, keywords, count, style, tone, language)
        }.also {
            if (it is Result.Success) {
                onSuccess?.invoke(it.data)
            } else {
                onFailure?.invoke()
            }
        }

    suspend fun publishAlgo(
        title: String, content: String, summary: String, tags: ArrayList<String>, category: String, value: Float?, cover: String, author: String, count: Int?, style: String, level: Int?, tone: String, language: String, platform: String, region: String, remark: String, onSuccess: ProductFormResultCallback?, onFailure: ProductFormProgressHideCallback?) =
        safeApiCall(true) {
            // Arguments go through by position, and most are Strings, so swapping two of them
            // still compiles while sending values under the wrong names. Keep this order in line
            // with AlgoApi.publishAlgo.
            apiService.publishAlgo(title, content, summary, tags, category, value, cover, author, count, style, level, tone, language, platform, region, remark)
        }.also {
            if (it is Result.Success) {
                onSuccess?.invoke(it.data)
            } else {
                onFailure?.invoke()
            }
        }

    suspend fun searchRecords(
        keyword: String, keywords: ArrayList<String>, count: Int?, style: String, tone: String, language: String, onSuccess: StartGenerateResultCallback?, onFailure: StartGenerateProgressCallback?) =
        safeApiCall(true) {
            apiService.searchRecords(keyword, keywords, count, style, tone, language)
        }.also {
            if (it is Result.Success) {
                onSuccess?.invoke(it.data)
            } else {
                onFailure?.invoke()
            }
        }

    /**
     * Like getTemplate, this has no failure callback. A failed load is visible only in the
     * returned Result.
     */
    suspend fun getGenerateHistory(
        type: String, page: Int, onSuccess: ((GenerateHistoryResponse) -> Unit)?
    ) =
        safeApiCall(true) {
            // The third argument is fixed at 2 for every call, so callers can set only type and
            // page.
            apiService.getGenerateHistory(type, page, 2)
        }.also {
            if (it is Result.Success) {
                onSuccess?.invoke(it.data)
            }
        }

    suspend fun removeTemplate(
        templateId: String, name: String, onSuccess: GenerateContentResultCallback?, onFailure: GenerateContentProgressCallback?) =
        safeApiCall(true) {
            apiService.removeTemplate(templateId, name)
        }.also {
            if (it is Result.Success) {
                onSuccess?.invoke(it.data)
            } else {
                onFailure?.invoke()
            }
        }
}
