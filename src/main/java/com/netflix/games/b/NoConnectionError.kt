package com.netflix.games.b

import com.netflix.games.Result

/** Logging for a class that holds a [logger] and a [tag]: every message goes out under that tag. */
interface NoConnectionError {
    val logger: AuthFailureError
    val tag: String

    fun NoConnectionError(message: String) = logger.NoConnectionError(tag) { message }

    fun NetworkError(message: String) = logger.JSONException(tag) { message }

    fun ParseError(message: String) = logger.NetworkError(tag) { message }

    fun String.log() = NoConnectionError(this)

    /** Logs a failed [result] and hands it back unchanged. */
    fun <A : Any, X : Any> AuthFailureError(result: Result<A, X>): Result<A, X> =
        result.also { if (it is Result.Failure) ParseError("$it") }
}
