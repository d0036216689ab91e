/*
 * Wraps the server-key query as a suspending function that takes no arguments and returns a
 * string.
 */
package com.bravelin.easyscript.api

class GetServerKeyLambda(
    private val repository: UserApiRepository
) : suspend () -> String {
    override suspend fun invoke(): String {
        return repository.api.getServerKey()
    }
}
