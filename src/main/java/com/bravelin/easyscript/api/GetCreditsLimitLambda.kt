package com.bravelin.easyscript.api

class GetCreditsLimitLambda(
    private val repository: UserApiRepository
) : suspend () -> APIResult<CreditsLimitResult> {
    /**
     * Takes no input; each invoke makes a fresh call and nothing is cached here.
     */
    override suspend fun invoke(): APIResult<CreditsLimitResult> {
        return repository.api.getCreditsLimit()
    }
}
