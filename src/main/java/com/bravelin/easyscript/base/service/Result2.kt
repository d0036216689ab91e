/*
 * Sealed outcome: Success holds non-null data, and Error holds a ResponseThrowable and, typed
 * Nothing, fits any Result2<T>.
 */
package com.bravelin.easyscript.base.service

sealed class Result2<out T> {
    data class Success<out T : Any>(val data: T) : Result2<T>()
    data class Error(val exception: ResponseThrowable) : Result2<Nothing>()

    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
        }
    }
}
