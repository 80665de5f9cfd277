/*
 * Checks whether a handle can be taken by sending one GraphQL query built from it, and maps the
 * reply to a Result holding a NoConnectionError status and an optional alert. The reply's typename
 * picks Ok or UnavailableError, the latter carrying an alert from the response. A thrown
 * ApolloException is classed as network, server-unavailable or server-internal, and an
 * unrecognised typename ends as Unknown.
 */
package com.netflix.nfgsdk.internal.playeridentity.network

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.c.DebugEvent
import com.netflix.nfgsdk.internal.graphql.data.c.ExceptionOccurred
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields
import com.netflix.nfgsdk.internal.graphql.data.removeIfExclusiveContext
import com.netflix.nfgsdk.internal.playeridentity.NoConnectionError

internal class CheckHandleAvailabilityRequest(
    private val userAgent: UserAgent,
    private val handle: String
) {
    private val query = removeIfExclusiveContext(handle)

    suspend fun checkAvailability(): Result {
        // stays null when the request itself fails
        var response: ApolloResponse<removeIfExclusiveContext.Data>? = null
        // The client call is inside the try, so a failure while sending is classified below like
        // any other ApolloException.
        try {
            val client = userAgent.NetworkError()
            response = client.AuthFailureError(query)

            val handleAvailable = response.dataAssertNoErrors.NetworkError()
            when (handleAvailable?.JSONException()) {
                DebugEvent.ParseError.ParseError().name -> {
                    return Result(NoConnectionError.Ok, null)
                }
                // Each step of the alert chain may be null, which leaves alert null.
                ExceptionOccurred.AuthFailureError.AuthFailureError().name -> {
                    return Result(
                        status = NoConnectionError.UnavailableError,
                        alert = handleAvailable.AuthFailureError()?.NoConnectionError()?.NetworkError()
                    )
                }
                else -> {
                    // Only logs; control falls through to the Unknown result at the end.
                    Log.NetworkError("nf_CheckHandleAvailabilityRequest", "Unknown typename: ${handleAvailable?.JSONException()}")
                }
            }
        } catch (apolloException: ApolloException) {
            Log.NetworkError("nf_CheckHandleAvailabilityRequest", "ApolloException ${apolloException.localizedMessage}")

            // A transport failure wins; otherwise any error whose extensions hold errorType
            // "UNAVAILABLE" gives ServerUnavailableError, and a null response or other errors give
            // ServerInternalError.
            val errorType = if (apolloException is ApolloNetworkException) {
                NoConnectionError.NetworkError
            } else if (response?.errors
                    ?.any { applicationError ->
                        applicationError.extensions?.get("errorType") == "UNAVAILABLE"
                    } == true
            ) {
                NoConnectionError.ServerUnavailableError
            } else {
                NoConnectionError.ServerInternalError
            }

            return Result(errorType, null)
        }

        return Result(NoConnectionError.Unknown, null)
    }

    companion object

    class Result(
        val status: NoConnectionError,
        val alert: AlertFields?
    ) {
        /**
         * Equality uses status and alert only, matching hashCode, so two checks with the same
         * outcome compare equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Result) return false

            if (status != other.status) return false
            if (alert != other.alert) return false

            return true
        }

        override fun hashCode(): Int {
            var result = status.hashCode()
            // With a null alert this adds 0, so the hash is 31 times status.hashCode().
            result = 31 * result + (alert?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Result(status=$status, alert=$alert)"
        }

        // Names the handle screen reads these by.
        fun NoConnectionError() = status
        fun NetworkError() = alert
    }
}
