/*
 * Must be given sid and s_type when built, though both accept null; delete_reason and suggestion
 * default to null when omitted.
 */
package com.bravelin.easyscript.entity.login

data class CancelSubscriptionRequest(
    val sid: String?,
    val s_type: String?,
    val delete_reason: List<String>? = null,
    val suggestion: String? = null
)
