/*
 * Holds four nullable strings: an order number, two URLs and a temporary pay ID.
 */
package com.bravelin.easyscript.entity.pay

data class CreatePurchaseOrderResponse(
    val OrderNo: String?,
    val CodeUrl: String?,
    val MwebUrl: String?,
    val TmpPayID: String?
)
