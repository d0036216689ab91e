/*
 * Packages an account-deletion request as a suspend callable that holds its arguments until it is
 * invoked.
 */
package com.bravelin.easyscript.api

import com.bravelin.easyscript.entity.BasicResponse
import com.bravelin.easyscript.entity.login.CancelAccountRequest

/*需要一个构造函数参数来引用 Repository 实例*/
class CancelAccountSuspendLambda(
    private val repository: UserApiRepository,
    val deleteReason: MutableList<String>,
    val suggestion: String
) {
    /**
     * Each call builds a new CancelAccountRequest from the stored reason list and suggestion.
     */
    suspend operator fun invoke(): BasicResponse = repository.api.deleteAccount(
        CancelAccountRequest(deleteReason, suggestion)
    )
}
