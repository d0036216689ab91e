/*
 * Carries one optional string, str, which defaults to null when no argument is given.
 */
package com.bravelin.easyscript.entity.event

data class BaseDefaultEvent(
    val str: String? = null
)
