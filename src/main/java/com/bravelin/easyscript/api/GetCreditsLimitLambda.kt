/*
 * Wraps the credits-limit query as a suspending function value that takes no arguments and returns
 * the server's answer.
 */
package com.bravelin.easyscript.api

import com.bravelin.easyscript.entity.login.CreditsLimit

class GetCreditsLimitLambda(
    private val repository: UserApiRepository
) : suspend () -> CreditsLimit {
    override suspend fun invoke(): CreditsLimit {
        return repository.api.getCreditsLimit()
    }
}
