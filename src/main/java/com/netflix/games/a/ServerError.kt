/*
 * Declares a token service in which one call submits a token string and the other returns a
 * validated MessagingToken. Each call reports failure through its own sealed error type.
 */
package com.netflix.games.a

interface ServerError {

    fun AuthFailureError(messagingToken: String): com.netflix.games.Result<Unit, ParseError>

    fun AuthFailureError(): com.netflix.games.Result<MessagingToken, AuthFailureError>

    sealed interface ParseError {
        data class JSONException(private val throwable: Throwable) : ParseError
    }

    sealed interface AuthFailureError {
        object NoConnectionError : AuthFailureError
        data class NetworkError(private val throwable: Throwable) : AuthFailureError
        /**
         * Holds a MessagingToken.Validation reason, such as Blank.
         */
        data class JSONException(private val error: MessagingToken.Validation) : AuthFailureError
    }

}
