/*
 * Sends a logout GraphQL request and reports the result to an optional JSONException_2 callback.
 * The send request is built once per instance and its document is logged at construction, and each
 * logout call sends that same request on an IO coroutine. handleLogoutResult maps the response
 * type name to success, failure or unknown. Failures, unknown types and exceptions go through
 * logEvent, which records an ErrorOccurred identity event, before the callback is told. With a
 * null callback, results are only logged.
 */
package com.netflix.mediaclient.service.user.b

import com.netflix.nfgsdk.internal.graphql.e.dataAssertNoErrors
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.graphql.data.c.NgpLogoutSuccess
import com.netflix.nfgsdk.internal.graphql.data.c.NgpLogoutFailure
import com.netflix.nfgsdk.internal.graphql.data.send
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Sends a logout request and reports the result to a callback.
 */
class JSONException(
    private val graphQLRepository: com.netflix.nfgsdk.internal.graphql.e.ParseError, private val callback: JSONException_2?) {
    /**
     * Created once per instance, so repeated logout calls reuse the same request object.
     */
    private val request: send = send()

    init {
        Log.ParseError(TAG, "Query: %s ", request.document())
    }

    // The name the user agent sends the request by.
    fun NoConnectionError() = logout()

    fun logout() {
        // Returns right away; the callback runs later on an IO-dispatcher thread.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val logoutResult = graphQLRepository.JSONException(request)
                // If AuthFailureError() yields null, the type read in handleLogoutResult is also
                // null, so the else branch is taken.
                handleLogoutResult(logoutResult.dataAssertNoErrors().AuthFailureError())
            } catch (apolloException: Exception) {
                // Any failure starts as MSL_LOGOUT_FAILED, and only an ApolloNetworkException is
                // raised to NET_GENERAL_NETWORK_ERROR, so every other exception keeps
                // MSL_LOGOUT_FAILED.
                var statusCode = StatusCode.MSL_LOGOUT_FAILED
                Log.NetworkError(TAG, "ApolloException ${apolloException.localizedMessage}")
                if (apolloException is ApolloNetworkException) {
                    statusCode = StatusCode.NET_GENERAL_NETWORK_ERROR
                }
                reportStatus(NetflixStatus(statusCode))
            }
        }
    }

    private fun handleLogoutResult(viewModel: send.NgpLogout?) {
        val type = viewModel?.NoConnectionError()
        // The branch is chosen by comparing the response type string with the name of each
        // generated type, so an unmatched or null type lands in else.
        when (type) {
            NgpLogoutSuccess.type.name -> {
                val message = viewModel?.ParseError()?.JSONException()
                Log.NoConnectionError(TAG, "Logout successful with message: $message")
                // Success passes the server message, which may be null, with the
                // ParseError.NoConnectionError status, and logs no error event.
                callback?.onLogoutRequestDone(
                    message,
                    com.netflix.mediaclient.android.app.ParseError.NoConnectionError)
            }
            NgpLogoutFailure.type.name -> {
                val error = viewModel?.JSONException()?.NoConnectionError()
                Log.NetworkError(TAG, "Logout failed: %s", error)
                // Failure and an unknown type share the logPriorityEvent status, but only failure
                // passes the server's error text to the callback.
                val statusCode = com.netflix.mediaclient.android.app.ParseError.logPriorityEvent
                logEvent(statusCode)
                callback?.onLogoutRequestDone(error, statusCode)
            }
            else -> {
                Log.NetworkError(TAG, "Login failed: unknown return type: ${viewModel?.NoConnectionError()}")
                val statusCode = com.netflix.mediaclient.android.app.ParseError.logPriorityEvent
                logEvent(statusCode)
                callback?.onLogoutRequestDone(null, statusCode)
            }
        }
    }

    /**
     * Logs the error event before invoking the callback with a null message, the same order used
     * for the failure branches.
     */
    fun reportStatus(statusCode: Status) {
        logEvent(statusCode)
        callback?.onLogoutRequestDone(null, statusCode)
    }

    companion object {
        private const val TAG = "nf_service_user_logoutrequest"

        /**
         * Uses no instance state; the game play session id is read at the time each event is
         * logged.
         */
        private fun logEvent(statusCode: Status) {
            Logger.logEvent(
                ErrorOccurred(
                    ErrorType.identity,
                    ErrorDetails(
                        statusCode.ParseError().NoConnectionError().toString(),
                        statusCode.ParseError().name,
                        null,
                        null,
                        null
                    ),
                    NetflixPlatformProvider.getGamePlaySessionId()
                )
            )
        }
    }

    /**
     * A callback for logout results
     */
    interface JSONException_2 {
        /**
         * onLogoutRequestDone is triggered when a logout request is done processing logout request
         *
         * @param message The message returned from the logout request
         * @param res The status code for that logout request.
         */
        fun onLogoutRequestDone(
            message: String?,
            res: Status
        )
    }
}
