/*
 * Sends text-generation, tone-conversion and history requests to an AlgoApi service as suspend
 * calls, with the service built lazily on first use. Each public method runs one request inside
 * safeApiCall(true), then uses also to fire the matching callback before returning that same
 * Result. Callers can therefore react through callbacks, through the returned value, or through
 * both. Some requests are built inline from request entities, and others go to helper objects
 * constructed with this repository and invoked at once. The only state shared across methods is
 * the service instance, created once per repository.
 */
package com.bravelin.easyscript.api

import com.bravelin.easyscript.base.service.ApiFactory
import com.bravelin.easyscript.base.service.BaseRepository
import com.bravelin.easyscript.base.service.Result2 as Result
import com.bravelin.easyscript.entity.BasicResponse
import com.bravelin.easyscript.entity.algo.GenerateAidaRequest
import com.bravelin.easyscript.entity.algo.GenerateByCommandRequest
import com.bravelin.easyscript.entity.algo.GenerateHistoryResponse
import com.bravelin.easyscript.entity.algo.GenerateResultResponse
import com.bravelin.easyscript.entity.algo.GenerateByCommandResponse
import com.bravelin.easyscript.entity.algo.ToneConvertRequest
import java.util.ArrayList

/**
 * Each method wraps one AlgoApi call in safeApiCall and passes Success data to onSuccess. Every
 * method except deleteGenerateHistory and getGenerateHistory also calls onFailure for any other outcome. A
 * null callback is skipped, so the Result is the only output.
 */
class AlgoApiRepository : BaseRepository() {

    /**
     * Created on first access rather than at construction, then reused by every later request on
     * this repository. Kotlin lazy synchronizes the first creation by default, so concurrent first
     * calls still share one instance.
     */
    internal val apiService: AlgoApi by lazy {
        ApiFactory.createService(AlgoApi::class.java)
    }
    /**
     * Exposes the same lazy instance under a second name, so reading api also triggers creation if
     * no request has run yet.
     */
    internal val api get() = apiService

    /**
     * The return value is the Result from safeApiCall, because also returns its receiver.
     * onSuccess runs before the caller receives it. A failed delete invokes nothing.
     */
    suspend fun deleteGenerateHistory(templateId: String?, onSuccess: ((BasicResponse) -> Unit)?) =
        safeApiCall(true) {
            apiService.deleteGenerateHistory(templateId)
        }.also {
            if (it is Result.Success) {
                onSuccess?.invoke(it.data)
            }
        }

    suspend fun generateFacebook(
        title: String?, keywords: ArrayList<String>, count: Int?, sourceLanguage: String, targetLanguage: String, toneOfVoice: String, onSuccess: ((GenerateResultResponse) -> Unit)?, onFailure: (() -> Unit)?) =
        safeApiCall(true) {
            // The helper is built with this repository and called inside the safeApiCall block.
            // Its outcome is therefore wrapped the same way as the direct apiService calls in this
            // class.
            GenerateFacebookSuspendLambda(this, title, keywords, count, sourceLanguage, targetLanguage, toneOfVoice)()
        }.also {
            if (it is Result.Success) {
                onSuccess?.invoke(it.data)
            } else {
                // Runs for every non-Success Result. If onFailure is null, a failure shows only in
                // the returned value.
                onFailure?.invoke()
            }
        }

    suspend fun generateBlogPost(
        title: String?, audience: String?, count: Int?, sourceLanguage: String, targetLanguage: String, toneOfVoice: String, onSuccess: ((GenerateResultResponse) -> Unit)?, onFailure: (() -> Unit)?) =
        safeApiCall(true) {
            // Arguments go through by position. title and audience are both String?, so swapping
            // them still compiles.
            GenerateBlogPostSuspendLambda(this, title, audience, count, sourceLanguage, targetLanguage, toneOfVoice)()
        }.also {
            if (it is Result.Success) {
                onSuccess?.invoke(it.data)
            } else {
                onFailure?.invoke()
            }
        }

    suspend fun generateByCommand(
        command: String?, onSuccess: ((GenerateByCommandResponse) -> Unit)?, onFailure: (() -> Unit)?) =
        safeApiCall(true) {
            // The request carries only the command string, with no language, tone or count fields.
            apiService.generateByCommand(GenerateByCommandRequest(command))
        }.also {
            if (it is Result.Success) {
                onSuccess?.invoke(it.data)
            } else {
                onFailure?.invoke()
            }
        }

    suspend fun generateAida(
        productName: String?, keywords: ArrayList<String>, count: Int?, sourceLanguage: String, targetLanguage: String, toneOfVoice: String, onSuccess: ((GenerateResultResponse) -> Unit)?, onFailure: (() -> Unit)?) =
        safeApiCall(true) {
            // The request entity is built inline from the arguments in signature order, with no
            // helper in between.
            apiService.generateAida(GenerateAidaRequest(productName, keywords, count, sourceLanguage, targetLanguage, toneOfVoice))
        }.also {
            if (it is Result.Success) {
                onSuccess?.invoke(it.data)
            } else {
                onFailure?.invoke()
            }
        }

    suspend fun generateRedBookContent(
        text: ArrayList<String>, targetAudience: String?, generateCount: Int?, sourceLanguage: String, targetLanguage: String, onSuccess: ((GenerateResultResponse) -> Unit)?, onComplete: (() -> Unit)?) =
        safeApiCall(true) {
            // targetAudience and generateCount go through by position into the helper, with text
            // first.
            GenerateRedBookContentLambda(this, text, targetAudience, generateCount, sourceLanguage, targetLanguage)()
        }.also {
            if (it is Result.Success) {
                onSuccess?.invoke(it.data)
            } else {
                // Despite its name, onComplete runs only when the Result is not Success. A
                // successful call invokes onSuccess alone, so code that must run after every call
                // cannot hang off this callback.
                onComplete?.invoke()
            }
        }

    suspend fun generateRedBookTitle(
        description: String?, generateCount: Int?, sourceLanguage: String, targetLanguage: String, toneOfVoice: String, onSuccess: ((GenerateResultResponse) -> Unit)?, onComplete: (() -> Unit)?) =
        safeApiCall(true) {
            // description is the only text input, and the helper receives it before the count and
            // languages.
            GenerateRedBookTitleLambda(this, description, generateCount, sourceLanguage, targetLanguage, toneOfVoice)()
        }.also {
            if (it is Result.Success) {
                onSuccess?.invoke(it.data)
            } else {
                // Same rule as generateRedBookContent: onComplete fires only for a non-Success
                // Result.
                onComplete?.invoke()
            }
        }

    suspend fun generateSocialMedia(
        videoDescription: String?, platform: String?, generateCount: Int?, sourceLanguage: String, targetLanguage: String, videoTitle: String?, toneOfVoice: String, onSuccess: ((GenerateResultResponse) -> Unit)?, onComplete: (() -> Unit)?) =
        safeApiCall(true) {
            // Three nullable String parameters sit in this list: videoDescription, platform and
            // videoTitle. A positional swap among them would compile unnoticed.
            GenerateSocialMediaLambda(this, videoDescription, platform, generateCount, sourceLanguage, targetLanguage, videoTitle, toneOfVoice)()
        }.also {
            if (it is Result.Success) {
                onSuccess?.invoke(it.data)
            } else {
                // Called only on a non-Success Result, as in the other onComplete methods.
                onComplete?.invoke()
            }
        }

    suspend fun generateTaobao(
        productName: String?, keywords: ArrayList<String>, subtitles: ArrayList<String>, count: Int?, sourceLanguage: String, targetLanguage: String, onSuccess: ((GenerateResultResponse) -> Unit)?, onFailure: (() -> Unit)?) =
        safeApiCall(true) {
            // keywords and subtitles are both ArrayList<String>. Exchanging them compiles but
            // sends each list under the other's name.
            GenerateTaobaoLambda(this, productName, keywords, subtitles, count, sourceLanguage, targetLanguage)()
        }.also {
            if (it is Result.Success) {
                onSuccess?.invoke(it.data)
            } else {
                onFailure?.invoke()
            }
        }

    suspend fun generateVideoDescription(
        title: String?, keywords: ArrayList<String>, count: Int?, sourceLanguage: String, targetLanguage: String, toneOfVoice: String, onSuccess: ((GenerateResultResponse) -> Unit)?, onFailure: (() -> Unit)?) =
        safeApiCall(true) {
            // The positional order here differs from this method's parameters: count and both
            // languages come before title, tone and keywords. Edits must follow the helper's
            // constructor, not this signature.
            GenerateVideoDescriptionLambda(this, count, sourceLanguage, targetLanguage, title, toneOfVoice, keywords)()
        }.also {
            if (it is Result.Success) {
                onSuccess?.invoke(it.data)
            } else {
                onFailure?.invoke()
            }
        }

    suspend fun generateVideoScript(
        currentPain: String?, initialGoal: String?, ultimateGoal: String?, features: ArrayList<String>, idealBuyer: String?, price: Float?, productName: String?, productType: String?, count: Int?, scaryFact: String?, socialProofCount: Int?, speakerName: String?, sourceLanguage: String, targetLanguage: String, toneOfVoice: String, vendorName: String?, onSuccess: ((GenerateResultResponse) -> Unit)?, onFailure: (() -> Unit)?) =
        safeApiCall(true) {
            // Arguments go through by position, and most are Strings, so swapping two of them
            // still compiles while sending values under the wrong names. Keep this order in line
            // with GenerateVideoScriptLambda.
            GenerateVideoScriptLambda(this, currentPain, initialGoal, ultimateGoal, features, idealBuyer, price, productName, productType, count, scaryFact, socialProofCount, speakerName, sourceLanguage, targetLanguage, toneOfVoice, vendorName)()
        }.also {
            if (it is Result.Success) {
                onSuccess?.invoke(it.data)
            } else {
                onFailure?.invoke()
            }
        }

    suspend fun generateVideoTitle(
        description: String?, keywords: ArrayList<String>, count: Int?, sourceLanguage: String, targetLanguage: String, toneOfVoice: String, onSuccess: ((GenerateResultResponse) -> Unit)?, onFailure: (() -> Unit)?) =
        safeApiCall(true) {
            // As in generateVideoDescription, count comes first and keywords last. This does not
            // match the order in which the method declares them.
            GenerateVideoTitleLambda(this, count, description, sourceLanguage, targetLanguage, toneOfVoice, keywords)()
        }.also {
            if (it is Result.Success) {
                onSuccess?.invoke(it.data)
            } else {
                onFailure?.invoke()
            }
        }

    /**
     * Like deleteGenerateHistory, this has no failure callback. A failed load is visible only in the
     * returned Result.
     */
    suspend fun getGenerateHistory(
        type: String?, page: Int, onSuccess: ((GenerateHistoryResponse) -> Unit)?
    ) =
        safeApiCall(true) {
            // The third argument is a fixed 2 on every call, so callers choose only type and page.
            apiService.getGenerateHistory(type, page, 2)
        }.also {
            if (it is Result.Success) {
                onSuccess?.invoke(it.data)
            }
        }

    suspend fun toneConvert(
        text: String?, tone: String, onSuccess: ((GenerateResultResponse) -> Unit)?, onFailure: (() -> Unit)?) =
        safeApiCall(true) {
            // The request is built directly from both arguments, with text nullable and tone
            // required by this signature.
            apiService.toneConvert(ToneConvertRequest(text, tone))
        }.also {
            if (it is Result.Success) {
                onSuccess?.invoke(it.data)
            } else {
                // If onFailure is null, a failed conversion is visible only in the returned
                // Result.
                onFailure?.invoke()
            }
        }
}
