/*
 * Collects the video-script inputs from the adapter and makes a single generateVideoScript call
 * with them. There is one resolved form value per label string, plus the keywords, count, language
 * codes and tone code. ProductFormResultCallback appends the returned texts to the adapter, and
 * ProductFormProgressHideCallback hides progressBar when the call completes.
 */
package com.bravelin.easyscript.biz.template

import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.bravelin.easyscript.R
import kotlinx.coroutines.CoroutineScope

// 视频脚本创作协程工具
suspend fun CoroutineScope.generateVideoScripts(adapter: AIGenerateAdapter, progressBar: View) {
    val api = adapter.api.value
    val userName = adapter.resolveValue(StringUtils.getString(R.string.your_name))
    val company = adapter.resolveValue(StringUtils.getString(R.string.company_name))
    val productName = adapter.resolveValue(StringUtils.getString(R.string.what_is_your_product_name))
    val productType = adapter.resolveValue(StringUtils.getString(R.string.what_is_your_product_type))
    val keywords = adapter.keywords
    val audience = adapter.resolveValue(StringUtils.getString(R.string.who_is_your_ideal_buyer_audience))
    val painPoint = adapter.resolveValue(StringUtils.getString(R.string.what_current_pain_or_negative_circumstance_is_your_customer_facing_now))
    val scaryFact = adapter.resolveValue(StringUtils.getString(R.string.what_s_a_true_negative_or_scary_fact))
    // 无法解析时传 -1
    val customerCount: Int? = try {
        // A missing value stays null through ?. and does not become -1. Text such as "1,000" or
        // "12.5" makes toInt throw, so it reaches the catch.
        adapter.resolveValue(StringUtils.getString(R.string.number_of_customers_for_social_proof))?.toInt()
    } catch (e: Throwable) {
        -1
    }
    val initialGoal = adapter.resolveValue(StringUtils.getString(R.string.what_is_customers_initial_goal))
    val ultimateGoal = adapter.resolveValue(StringUtils.getString(R.string.what_is_customers_ultimate_goal_that_results_from_the_initial_goal))
    // 无法解析时传 -1
    val price: Float? = try {
        // The same rule applies to price. Null stays null, "19.9" parses to 19.9f, and text with a
        // currency sign throws and becomes -1.0f.
        adapter.resolveValue(StringUtils.getString(R.string.what_is_your_product_s_price))?.toFloat()
    } catch (e: Throwable) {
        -1.0f
    }
    val generateCount = adapter.generateCount
    // Both languages come from the adapter's sourceLanguage and targetLanguage fields through
    // getLanguageCode, not from form values.
    val sourceLanguage = adapter.getLanguageCode(adapter.sourceLanguage)
    val targetLanguage = adapter.getLanguageCode(adapter.targetLanguage)
    val toneOfVoice = adapter.getToneCode(adapter.resolveValue(StringUtils.getString(R.string.tone_of_voice)))
    // Arguments are positional and many are strings, so their order must match generateVideoScript's
    // parameter list exactly.
    api.generateVideoScript(
        painPoint,
        initialGoal,
        ultimateGoal,
        keywords,
        audience,
        price,
        productName,
        productType,
        generateCount,
        scaryFact,
        customerCount,
        userName,
        sourceLanguage,
        targetLanguage,
        toneOfVoice,
        company,
        ProductFormResultCallback(progressBar, adapter),
        ProductFormProgressHideCallback(progressBar)
    )
}
