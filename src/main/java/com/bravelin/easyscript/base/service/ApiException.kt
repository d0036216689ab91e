/*
 * Wraps a DataErrorResponse as an exception, taking the message from its extension.msg and
 * printing the response from toString.
 */
package com.bravelin.easyscript.base.service

import com.bravelin.easyscript.entity.DataErrorResponse

class ApiException(internal val dataErrorResponse: DataErrorResponse) :
    Exception(dataErrorResponse.extension.msg) {

    fun getDataErrorResponse(): DataErrorResponse {
        return dataErrorResponse
    }

    override fun toString(): String {
        return dataErrorResponse.toString()
    }
}
