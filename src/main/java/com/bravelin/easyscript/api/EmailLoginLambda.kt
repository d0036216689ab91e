/*
 * Wraps an email login as a suspending function value; when invoked, it sends the captured email
 * and code and returns the server's refresh-token response.
 */
package com.bravelin.easyscript.api

import com.bravelin.easyscript.entity.login.EmailLoginRequest
import com.bravelin.easyscript.entity.login.RefreshTokenResponse

class EmailLoginLambda(
    private val repository: UserApiRepository,
    private val email: String?,
    private val verifyCode: String,
    private val testMode: Boolean
) : suspend () -> RefreshTokenResponse {

    override suspend fun invoke(): RefreshTokenResponse {
        // Email may be null and is passed on without a check.
        val request = EmailLoginRequest(
            email,
            verifyCode
        )
        // Sent only when test mode is on
        val testModeHeader = if (testMode) "yes_and_now" else null
        return repository.api.loginWithEmail(request, testModeHeader)
    }
}
