/*
 * Requests the VIP package list through the user repository and returns it untyped.
 */
package com.bravelin.easyscript.api

class GetVipPackagesLambda(
    private val repository: UserApiRepository
) {
    suspend operator fun invoke(): Any? {
        val api = repository.api
        return api.getVipPackages()
    }
}
