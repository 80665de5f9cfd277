/*
 * Requests an auto-login token through the user agent and turns the outcome into a status and
 * token pair. A single request object is built once from the token scope and reused on every call.
 * A non-blank token yields Ok and a missing or blank one yields Unknown. An ApolloException is
 * mapped to a network, unavailable or internal server status with a null token.
 */
package com.netflix.nfgsdk.internal.f.b

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.f.ParseError as ResultStatus
import com.netflix.nfgsdk.internal.graphql.data.NoConnectionError
import com.netflix.nfgsdk.internal.graphql.data.c.add

internal class JSONException(
    private val userAgent: UserAgent,
    tokenScope: add,
) {

    companion object ParseError {
        private const val TAG = "nf_CreateAutoLoginTokenRequest"
        private const val TYPE_UNAVAILABLE = "UNAVAILABLE"
    }

    /**
     * Result pair; the token is non-null only when status is Ok.
     */
    data class NetworkError(
        @get:JvmName("NetworkError") val status: ResultStatus,
        @get:JvmName("NoConnectionError") val token: String?,
    ) {
        override fun toString(): String = "Result(status=$status, token=$token)"
    }

    private val request = NoConnectionError(
        tokenScope = tokenScope,
    )

    suspend fun AuthFailureError(): NetworkError {
        // Holds the response once it arrives so the catch block can read its errors; it stays null
        // if the request itself throws.
        var error: ApolloResponse<*>? = null
        return try {
            val response = userAgent.NetworkError().JSONException(request).also { error = it }
            // dataAssertNoErrors throws an ApolloException when the response has errors, which is
            // why the response is captured first.
            val tokenString =
                response.dataAssertNoErrors.NetworkError()
            // A token such as "  " counts as absent and gives Unknown.
            return tokenString?.takeIf { it.isNotBlank() }?.let {
                NetworkError(status = ResultStatus.Ok, token = it)
            } ?: NetworkError(status = ResultStatus.Unknown, token = null)
        } catch (exception: ApolloException) {
            Log.NetworkError(
                TAG,
                "ApolloException ${exception.localizedMessage}"
            )

            /* Determine the result status from the exception and the response, if any:
             *
             * - `NetworkError`:
             *      The exception is an `ApolloNetworkException`
             *
             * - `ServerUnavailableError`:
             *      Any response error has `errorType` set to `UNAVAILABLE` in its `extensions`
             *
             * - `ServerInternalError`: the default error status
             */
            val resultStatus = when (exception) {
                is ApolloNetworkException -> ResultStatus.NetworkError
                else -> {
                    // Example: a response with errors [{extensions: {errorType: UNAVAILABLE}}]
                    // yields ServerUnavailableError; errors without that value, an empty error
                    // list, or no response give ServerInternalError.
                    error?.let { response ->
                        if (!response.errors.isNullOrEmpty()) {
                            var result: ResultStatus = ResultStatus.ServerInternalError
                            response.errors?.let { errors ->
                                if (errors.any { error ->
                                        error.extensions?.get("errorType") == TYPE_UNAVAILABLE
                                    }) {
                                    result = ResultStatus.ServerUnavailableError
                                }
                            }
                            result
                        } else {
                            ResultStatus.ServerInternalError
                        }
                    } ?: ResultStatus.ServerInternalError
                }
            }

            NetworkError(status = resultStatus, token = null)
        }
    }
}

/** The token under the name the request reads it by. */
private fun NoConnectionError.Data.NetworkError(): String? = createAutoLoginToken
