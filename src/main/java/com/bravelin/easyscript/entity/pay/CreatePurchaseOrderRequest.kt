/*
 * Request body whose identifier is written under the key "package"; platform defaults to "Android"
 * and tmp_pay_id defaults to null.
 */
package com.bravelin.easyscript.entity.pay

import com.google.gson.annotations.SerializedName

data class CreatePurchaseOrderRequest(
    @SerializedName("package")
    val identifier: String?,
    val platform: String? = "Android",
    val source: String?,
    val pay_method: String?,
    val tmp_pay_id: String? = null
)
