/*
 * Launches a create-SSO-token GraphQL request on the IO dispatcher and hands the outcome to a
 * ResponseCallback. createSsoTokenRequest builds a TimeoutError request, runs it through
 * graphQLRepository.JSONException, asserts there are no errors and passes the extracted string to
 * onSsoTokenCreated. Any exception goes through logAndNotify instead, which logs a
 * SignedInFailedWithErrors event with AuthType.sso and then calls onError. Both callback methods
 * run on the IO coroutine, not on the caller's thread.
 */
package com.netflix.mediaclient.service.user.b

import com.netflix.nfgsdk.internal.graphql.e.dataAssertNoErrors
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.SignedInFailedWithErrors
import com.netflix.cl.model.game.mobile.AuthType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.graphql.data.TimeoutError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Sends a create SSO token request and reports the result to a callback.
 */
class AuthFailureError(
    private val graphQLRepository: com.netflix.nfgsdk.internal.graphql.e.ParseError,
    private val responseCallback: ResponseCallback
) {
    fun createSsoTokenRequest() {
        // A fresh scope is created on every call, so the function returns at once and each call
        // sends its own independent request.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val createSsoTokenRequest = TimeoutError()
                Log.AuthFailureError(
                    TAG,
                    "Query ${createSsoTokenRequest.document()}"
                )
                val createSsoTokenResult = graphQLRepository.JSONException(createSsoTokenRequest)
                // Any exception thrown here or by the repository call lands in the catch block
                // below, so the callback gets exactly one of its two methods.
                val data = createSsoTokenResult.dataAssertNoErrors()

                notifySsoTokenCreated(data.NetworkError())
            } catch (apolloNetworkException: Exception) {
                Log.NetworkError(TAG, apolloNetworkException.localizedMessage ?: "", apolloNetworkException)

                // Only an ApolloNetworkException maps to NETWORK_ERROR; any other exception yields
                // null, so logAndNotify falls back to its default status.
                val status = if (apolloNetworkException is ApolloNetworkException) {
                    NetflixStatus(StatusCode.NETWORK_ERROR)
                } else {
                    null
                }

                logAndNotify(status)
            }
        }
    }

    private fun logAndNotify(status: Status?) {
        // Without a specific status the default failure status is reported
        val statusCode = status
            ?: com.netflix.mediaclient.android.app.ParseError.setEventSender

        // The error details carry the status's ParseError() value twice: once as its
        // NoConnectionError() string and once as its name, and the callback receives that same
        // resolved status.
        Logger.logEvent(
            SignedInFailedWithErrors(
                ErrorDetails(
                    statusCode.ParseError().NoConnectionError().toString(),
                    statusCode.ParseError().name,
                    null,
                    null,
                    null
                ),
                AuthType.sso
            )
        )

        responseCallback.onError(statusCode)
    }

    private fun notifySsoTokenCreated(ssoToken: String) {
        responseCallback.onSsoTokenCreated(ssoToken)
    }

    /**
     * Receives the result of a create SSO token request.
     */
    interface ResponseCallback {
        fun onSsoTokenCreated(ssoToken: String)
        fun onError(statusCode: Status)
    }

    companion object {
        private const val TAG = "nf_sso_CreateSSOTokenRequest"
    }
}
