package com.bravelin.easyscript.entity.login

import com.bravelin.easyscript.base.util.LanguageUtil

data class VipPackage(
    val available: Boolean,
    val description: String?,
    val id: Int,
    val identifier: String?,
    val name: String?,
    val price: Double,
    val origin_price: Double,
    val price_per_month: Double,
    val discount: String?,
    val stripe_price_id: String?,
    val type: String?,
    val useful_time: Int,
    val zh_description: String?,
    val zh_name: String?,
    val google_product_id: String?
){
    // Uses the Chinese text only when it is present and the language check passes
    fun desc():String?{
        return if (zh_description.isNullOrBlank()){
            description
        } else{
            if (LanguageUtil.isChinese()) zh_description else description
        }
    }

    fun name():String?{
        // A blank zh_name always yields name, even when the language check passes.
        return if (zh_name.isNullOrBlank()){
            name
        } else{
            if (LanguageUtil.isChinese()) zh_name else name
        }
    }

    // Falls back to a product id derived from the identifier when none is given
    fun googleProductId():String?{
        return if (google_product_id.isNullOrBlank()){
            // Unrecognised identifiers, including null, yield an empty string rather than null, so
            // callers must treat "" as no product.
            when(identifier){
                "month_vip" -> "monthly_vip"
                "year_vip" -> "annually_vip"
                else -> ""
            }
        } else {
            google_product_id
        }
    }
}
