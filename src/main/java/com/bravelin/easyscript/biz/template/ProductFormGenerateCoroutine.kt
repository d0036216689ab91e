package com.bravelin.easyscript.biz.template

import android.view.View
import com.blankj.utilcode.util.b_2
import com.bravelin.easyscript.R
import kotlinx.coroutines.CoroutineScope

// 产品创作协程工具
suspend fun CoroutineScope.generateProductForm(adapter: AIGenerateAdapter, progressBar: View) {
    val api = adapter.api
    // resolveValue can return null, so every field read here may be null.
    val userName = adapter.resolveValue(b_2.B(R.string.your_name, this@generateProductForm))
    val company = adapter.resolveValue(b_2.B(R.string.company_name, this@generateProductForm))
    val productName = adapter.resolveValue(b_2.B(R.string.what_is_your_product_name, this@generateProductForm))
    val productType = adapter.resolveValue(b_2.B(R.string.what_is_your_product_type, this@generateProductForm))
    val keywords = adapter.keywords
    val audience = adapter.resolveValue(b_2.B(R.string.who_is_your_ideal_buyer_audience, this@generateProductForm))
    val painPoint = adapter.resolveValue(b_2.B(R.string.what_current_pain_or_negative_circumstance_is_your_customer_facing_now, this@generateProductForm))
    val scaryFact = adapter.resolveValue(b_2.B(R.string.what_s_a_true_negative_or_scary_fact, this@generateProductForm))
    // 无法解析时传 -1
    val customerCount: Int? = try {
        // A null value stays null. Text that isn't an integer, such as "12k", becomes -1.
        adapter.resolveValue(b_2.B(R.string.number_of_customers_for_social_proof, this@generateProductForm))?.toInt()
    } catch (e: Throwable) {
        -1
    }
    val initialGoal = adapter.resolveValue(b_2.B(R.string.what_is_customers_initial_goal, this@generateProductForm))
    val ultimateGoal = adapter.resolveValue(b_2.B(R.string.what_is_customers_ultimate_goal_that_results_from_the_initial_goal, this@generateProductForm))
    // 无法解析时传 -1
    val price: Float? = try {
        // Same rule as customerCount: "19.9" gives 19.9f, null stays null, and unparsable text
        // gives -1.0f.
        adapter.resolveValue(b_2.B(R.string.what_is_your_product_s_price, this@generateProductForm))?.toFloat()
    } catch (e: Throwable) {
        -1.0f
    }
    val generateCount = adapter.generateCount
    val sourceLanguage = adapter.getLanguageCode(adapter.sourceLanguage)
    val targetLanguage = adapter.getLanguageCode(adapter.targetLanguage)
    val toneOfVoice = adapter.getToneCode(adapter.resolveValue(b_2.B(R.string.tone_of_voice, this@generateProductForm)))
    // Arguments are positional and many are strings, so their order must match publishAlgo's
    // parameter list exactly.
    api.publishAlgo(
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
