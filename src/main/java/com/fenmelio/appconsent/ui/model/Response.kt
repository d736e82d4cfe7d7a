package com.fenmelio.appconsent.ui.model

/**
 * A generic class that holds a value with its loading status.
 */
sealed class Response<out T> {

    /**
     * Success response
     */
    data class Success<out T>(val data: T) : Response<T>()

    /**
     * Error response with optional message
     */
    data class Error<out T>(val error: Throwable, val message: String = "") : Response<T>()

    /**
     * Loading response
     */
    class Loading<out T> : Response<T>()
}
