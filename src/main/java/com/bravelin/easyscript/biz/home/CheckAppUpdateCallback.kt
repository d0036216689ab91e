/*
 * Adapts an optional update-response handler into a plain function object.
 */
package com.bravelin.easyscript.biz.home

import com.bravelin.easyscript.entity.login.CheckAppUpdateResponse

class CheckAppUpdateCallback(
    private val onSuccess: ((CheckAppUpdateResponse) -> Unit)?
) : (CheckAppUpdateResponse) -> Unit {
    override fun invoke(response: CheckAppUpdateResponse) {
        // With a null handler, the response is silently dropped.
        onSuccess?.invoke(response)
    }
}
