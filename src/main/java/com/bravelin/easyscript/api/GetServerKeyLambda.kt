package com.bravelin.easyscript.api

class GetServerKeyLambda(
    private val repository: UserApiRepository
) : suspend () -> APIResult<GetServerKeyResult> {
    /**
     * Each invoke calls getServerKey again; no result is kept here.
     */
    override suspend fun invoke(): APIResult<GetServerKeyResult> {
        return repository.api.getServerKey()
    }
}
