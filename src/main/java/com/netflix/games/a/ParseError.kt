/*
 * Declares three messaging operations: two suspending calls that take a token string and one
 * blocking call that takes an event with optional JSON data. Each one reports failure through its
 * own sealed error family.
 */
package com.netflix.games.a

import com.netflix.games.Result

internal interface ParseError {

    sealed interface NoConnectionError {
        data class NetworkError(private val throwable: Throwable) : NoConnectionError
    }

    sealed interface ParseError_2 {
        /**
         * A singleton case whose toString gives "Timeout".
         */
        object AuthFailureError : ParseError_2 {
            override fun toString(): String = "Timeout"
        }
        data class NoConnectionError(private val throwable: Throwable) : ParseError_2
        /**
         * Holds an integer status code and a nullable message.
         */
        data class JSONException(private val statusCode: Int, private val message: String?) : ParseError_2
    }

    sealed interface JSONException {
        /**
         * Like ParseError_2.AuthFailureError, this case prints as "Timeout".
         */
        object NoConnectionError : JSONException {
            override fun toString(): String = "Timeout"
        }
        data class JSONException_2(private val throwable: Throwable) : JSONException
        data class NetworkError(private val statusCode: Int, private val message: String?) : JSONException
    }

    suspend fun AuthFailureError(messagingToken: String): Result<Unit, ParseError_2>
    suspend fun JSONException(messagingToken: String): Result<Unit, JSONException>
    /**
     * Unlike the two token calls, this one is not suspending.
     */
    fun NetworkError(messagingEvent: NetworkError, jsonData: String?): Result<Unit, NoConnectionError>
}
