/*
 * Request body with one identifier, which Gson writes under the JSON key "package".
 */
package com.bravelin.easyscript.entity.pay

import com.google.gson.annotations.SerializedName

data class CreateGooglePurchaseOrderRequest(
    @SerializedName("package")
    val identifier: String?
)
