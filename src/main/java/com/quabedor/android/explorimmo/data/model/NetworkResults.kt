/*
 * Models the outcome of a network request as one sealed type: success carrying data, a loading
 * flag, or a failure carrying the thrown error.
 */
package com.quabedor.android.explorimmo.data.model

sealed class NetworkResults<out T> {
    data class Success<T>(var data: T) : NetworkResults<T>()
    data class Progress<out T>(var loading: Boolean) : NetworkResults<T>()
    data class Failure<out T>(val e: Throwable) : NetworkResults<T>()

    companion object {
        fun <T> loading(loading: Boolean): NetworkResults<T> = Progress(loading)
        fun <T> success(data: T): NetworkResults<T> = Success(data)
        fun <T> failure(e: Throwable): NetworkResults<T> = Failure(e)
    }
}
