/*
 * Runs a game access check in the background and reports the outcome to a callback.
 * `checkGameAccess` launches on the IO dispatcher, gets a client from `userAgent.NetworkError()`,
 * sends `eventSender` through it, and converts the response payload with `toResult`. It then
 * switches to the main dispatcher to deliver either the result or a `NetflixStatus`. `toResult`
 * branches on the payload's type name: granted access, access denied, or anything else.
 */
package com.netflix.mediaclient.service.user.b.c

import com.netflix.nfgsdk.internal.graphql.e.dataAssertNoErrors
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.ParseError
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.webclient.model.leafs.game.JSONException
import com.netflix.nfgsdk.internal.graphql.data.EventSender
import com.netflix.nfgsdk.internal.graphql.data.c.NgpLimitsExceededError
import com.netflix.nfgsdk.internal.graphql.data.c.NGPLimitsType
import com.netflix.nfgsdk.internal.graphql.data.c.NgpAccess
import com.netflix.nfgsdk.internal.graphql.data.c.NgpAccessDeniedError
import com.netflix.nfgsdk.internal.i.NoConnectionError

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NetworkError(private val userAgent: UserAgent, ngpToken: String, gamerAccessToken: String?) {
    val eventSender = EventSender(ngpToken, gamerAccessToken)

    fun checkGameAccess(gameCheckAccessCallback: NoConnectionError) {
        // Each call launches in a new scope, so the caller returns at once and the callback fires
        // later; nothing in this class keeps or cancels the job.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val graphQLClient = userAgent.NetworkError()
                val response = graphQLClient.JSONException(eventSender)

                val result = toResult(response.dataAssertNoErrors().AuthFailureError())

                // Both success and failure reach the callback on the main dispatcher, not on the
                // IO thread that did the request.
                withContext(Dispatchers.Main) {
                    gameCheckAccessCallback.NetworkError(result)
                }
            } catch (e: ApolloException) {
                // Only `ApolloException` is caught here. An `ApolloNetworkException` becomes
                // `NET_GENERAL_NETWORK_ERROR`, and every other Apollo failure stays
                // `INTERNAL_ERROR`.
                var errorStatusCode = StatusCode.INTERNAL_ERROR
                Log.NetworkError("nf_gameAccess", "ApolloException ${e.localizedMessage}")
                if (e is ApolloNetworkException) {
                    errorStatusCode = StatusCode.NET_GENERAL_NETWORK_ERROR
                }

                withContext(Dispatchers.Main) {
                    gameCheckAccessCallback.JSONException(NetflixStatus(errorStatusCode))
                }
            }
        }
    }

    companion object {

        // Maps the check-access mutation payload to a game access result
        private fun toResult(checkAccessMutation: EventSender.NgpCheckAccess?): JSONException {
            // The status stays `ParseError.NoConnectionError` for both recognised payload types.
            // It becomes `ParseError.start` only when the type name matches neither, which
            // includes a null payload.
            var statusCode =
                ParseError.NoConnectionError
            var grantedAccess: String? = null
            var rejectedResource: String? = null
            var serviceErrorDetails: JSONException.NetworkError? = null
            var accessDeniedDetails: JSONException.NoConnectionError? = null
            val typeName = checkAccessMutation?.NetworkError()
            if (typeName == NgpAccess.type.name) {
                // The safe-call chains leave `grantedAccess` null when any link is absent, rather
                // than throwing.
                grantedAccess = checkAccessMutation?.AuthFailureError()?.ParseError()?.NoConnectionError()
                val grantedServiceError = checkAccessMutation?.AuthFailureError()?.NetworkError()
                if (grantedServiceError != null) {
                    val serviceErrorType = grantedServiceError.ParseError()
                    // The service error's type name picks which field is filled: `NGPLimitsType`
                    // sets `rejectedResource`, `NgpLimitsExceededError` sets
                    // `serviceErrorDetails`, and any other name leaves both null.
                    if (serviceErrorType == NGPLimitsType.type().name) {
                        rejectedResource = grantedServiceError.NetworkError()?.NetworkError()
                    } else if (serviceErrorType == NgpLimitsExceededError.type.name) {
                        serviceErrorDetails = JSONException.NetworkError(
                            grantedServiceError.NoConnectionError()?.ParseError()?.NetworkError(),
                            grantedServiceError.NoConnectionError()?.AuthFailureError()?.JSONException()
                        )
                    }
                }
            } else if (typeName == NgpAccessDeniedError.type.name) {
                val onAccessDenied = checkAccessMutation?.NoConnectionError() as EventSender.OnNGPAccessDeniedError
                accessDeniedDetails = JSONException.NoConnectionError(
                    onAccessDenied.AuthFailureError().ParseError(),
                    onAccessDenied.NoConnectionError()?.ParseError()
                )
            } else
                statusCode = ParseError.start
            // The branches are exclusive, so at most one of `rejectedResource`,
            // `serviceErrorDetails` and `accessDeniedDetails` is non-null in the result.
            return JSONException(statusCode, grantedAccess, rejectedResource, serviceErrorDetails, accessDeniedDetails)
        }
    }
}
