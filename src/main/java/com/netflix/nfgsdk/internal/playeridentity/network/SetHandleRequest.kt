/*
 * Sends a mutation built from the requested handle through the user agent and turns the reply into
 * a Result holding a status, an optional handle and an optional alert. fetchResult separates two
 * failure points: an ApolloException thrown while sending is mapped with no response, and one
 * thrown while reading the reply is mapped together with that response. processResponse picks the
 * status by matching the payload's type name against the names of four known types, and any other
 * name gives Unknown. handleError ranks a network failure first, then an "UNAVAILABLE" errorType
 * in the response errors, and otherwise falls back to ServerInternalError.
 */
package com.netflix.nfgsdk.internal.playeridentity.network

import com.netflix.nfgsdk.internal.graphql.e.dataAssertNoErrors
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.c.DiscreteAction
import com.netflix.nfgsdk.internal.graphql.data.c.DiscreteEventTracked
import com.netflix.nfgsdk.internal.graphql.data.c.LocalNotificationScheduled
import com.netflix.nfgsdk.internal.graphql.data.c.getEventMostDerivedType
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields
import com.netflix.nfgsdk.internal.graphql.data.handleExclusiveSession
import com.netflix.nfgsdk.internal.playeridentity.NoConnectionError

/**
 * A network request to set a player handle; [fetchResult] returns a [Result] object.
 */
public class SetHandleRequest(
    private val userAgent: UserAgent,
    private val handle: String
) {

    /**
     * Built once from the handle when the request is constructed and reused by every fetchResult
     * call.
     */
    private val mutation = handleExclusiveSession(handle)

    /**
     * Sends the request and maps the response to a [Result].
     */
    public suspend fun fetchResult(): Result {
        val response: ApolloResponse<handleExclusiveSession.Data>
        try {
            response = userAgent.NetworkError().JSONException(mutation)
        } catch (e : ApolloException) {
            // No response exists yet, so handleError can only tell a network failure from the
            // default server error.
            return handleError(e, null)
        }
        try {
            return processResponse(response)
        } catch (e : ApolloException) {
            // The response is passed on so its GraphQL errors can refine the status.
            return handleError(e, response)
        }
    }


    private fun processResponse(response: ApolloResponse<handleExclusiveSession.Data>): Result {
        val success = response.dataAssertNoErrors()
        val typeName = success.NetworkError()?.JSONException()
        // Only this success branch carries the handle; the three branches below carry an alert and
        // a null handle.
        if (typeName == LocalNotificationScheduled.NoConnectionError.AuthFailureError().name) {
            return Result(
                NoConnectionError.Ok,
                success.NetworkError()!!.NoConnectionError()?.AuthFailureError(),
                null
            )
        } else if (typeName == getEventMostDerivedType.JSONException.AuthFailureError().name) {
            return Result(
                NoConnectionError.ModerationError,
                handle = null,
                alert = success.NetworkError()!!.ParseError()?.NoConnectionError()?.AuthFailureError()
            )
        } else if (typeName == DiscreteAction.JSONException.AuthFailureError().name) {
            return Result(
                NoConnectionError.UnavailableError,
                handle = null,
                alert = success.NetworkError()!!.AuthFailureError()?.ParseError()?.NoConnectionError()
            )
        } else if (typeName == DiscreteEventTracked.JSONException.ParseError().name) {
            return Result(
                NoConnectionError.ValidationError,
                handle = null,
                alert = success.NetworkError()!!.NetworkError()?.NoConnectionError()?.AuthFailureError()
            )
        } else {
            // A null type name also lands here, because it equals none of the four names compared
            // above.
            Log.NetworkError(TAG, "Unknown typename: ${success.NetworkError()?.JSONException()}")
            return Result(NoConnectionError.Unknown, null, null)
        }
    }

    private fun handleError(e1: ApolloException, response: ApolloResponse<handleExclusiveSession.Data>?): Result {
        Log.NetworkError(TAG, "ApolloException ${e1.localizedMessage}")
        // Default status when neither check below matches.
        var eTypeReturn = NoConnectionError.ServerInternalError
        if (e1 is ApolloNetworkException) {
            eTypeReturn = NoConnectionError.NetworkError
        } else if (!response?.errors.isNullOrEmpty()) {
            // The first error whose extensions have errorType "UNAVAILABLE" decides the result.
            // For example, errors [{errorType: "BAD_INPUT"}, {errorType: "UNAVAILABLE"}] give
            // ServerUnavailableError, while errors without extensions keep ServerInternalError.
            if (response?.errors?.firstOrNull {
                    it.extensions?.get("errorType") == "UNAVAILABLE" } != null) {
                eTypeReturn = NoConnectionError.ServerUnavailableError
            }
        }
        return Result(eTypeReturn, null, null)
    }

    /**
     * The handle field is private, so outside this class only status and alert can be read from a
     * result.
     */
    public data class Result(
        public val status: NoConnectionError,
        private val handle: handleExclusiveSession.Handle?,
        public val alert: AlertFields?
    ) {
        // Names the handle screen reads these by.
        public fun NoConnectionError(): NoConnectionError = status
        public fun AuthFailureError(): AlertFields? = alert
    }

    companion object {
        private const val TAG = "nf_SetHandleRequest"
    }
}
