package com.bravelin.easyscript.entity.pay

import serialization.FieldName

/**
 * The property carries the "package" name through the annotation because package is a reserved
 * word in Kotlin.
 */
data class CreateGooglePurchaseOrderRequest(
    @field:FieldName("package")
    val identifier: String?
)
