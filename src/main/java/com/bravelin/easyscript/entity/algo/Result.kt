/*
 * Wraps one non-null result_text string; being a data class, two instances are equal when their
 * texts match.
 */
package com.bravelin.easyscript.entity.algo

data class Result(
    val result_text: String
)
