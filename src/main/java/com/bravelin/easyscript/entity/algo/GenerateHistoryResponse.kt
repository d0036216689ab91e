/*
 * Pairs a nullable list of History entries with a non-null integer total.
 */
package com.bravelin.easyscript.entity.algo

data class GenerateHistoryResponse(
    val histories: List<History>?,
    val total: Int
)
