/*
 * Immutable holder for one message string, with data-class equality, hashing and copy.
 */
package com.bravelin.easyscript.entity

data class BasicResponse(
    val msg: String
)
