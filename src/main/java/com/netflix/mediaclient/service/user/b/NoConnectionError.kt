/*
 * Sends an SSO login mutation, built from a token and an optional extra string, on a background IO
 * coroutine and reports the outcome to the listener passed in. consumeSsoToken runs the mutation
 * through the GraphQL repository, and handleResult branches on the type name in the reply. A
 * success reply is wrapped into a result object for onSuccess. Failure replies and caught
 * exceptions both go through onFailure, which logs a SignedInFailedWithErrors event with auth type
 * sso before notifying the listener. toStatus holds the mapping from failure cause to status code.
 */
package com.netflix.mediaclient.service.user.b

import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.SignedInFailedWithErrors
import com.netflix.cl.model.game.mobile.AuthType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.graphql.data.c.DeepLinkInput
import com.netflix.nfgsdk.internal.graphql.data.c.DeepLinkSharedContext
import com.netflix.nfgsdk.internal.graphql.data.c.GameTextLocale
import com.netflix.nfgsdk.internal.graphql.data.c.NetworkConnection
import com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NoConnectionError(
    private val ssoToken: String,
    private val extra: String?,
    private val graphQLRepository: com.netflix.nfgsdk.internal.graphql.e.ParseError,
    private val responseCallback: ParseError
) {
    // The name the SSO login flow sends the request by.
    fun NetworkError() = consumeSsoToken()

    /**
     * Returns at once because the work runs in a new CoroutineScope(Dispatchers.IO) whose Job is
     * discarded. Callbacks therefore arrive on an IO thread, and nothing here can cancel the
     * request.
     */
    fun consumeSsoToken() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val mutation = NgpSSOLoginMutation(
                    ssoToken,
                    GameTextLocale.AVATAR_SIZE_320,
                    extra
                )
                Log.NoConnectionError(TAG, "mutation " + mutation.document())
                // dataAssertNoErrors throws when the response has GraphQL errors or no data. Such
                // replies therefore reach the catch block and get the generic status rather than a
                // mapped cause.
                val result =
                    graphQLRepository.JSONException(mutation, NoConnectionError = true)
                        .dataAssertNoErrors
                handleResult(result)
            } catch (ex: Exception) {
                Log.NetworkError(TAG, ex.localizedMessage ?: "", ex)
                // A transport failure (ApolloNetworkException) becomes NETWORK_ERROR. Every other
                // exception, including assertion and parsing failures, becomes
                // ParseError.`Logger$State`.
                onFailure(
                    if (ex is ApolloNetworkException) {
                        NetflixStatus(StatusCode.NETWORK_ERROR)
                    } else {
                        com.netflix.mediaclient.android.app.ParseError.`Logger$State`
                    }
                )
            }
        }
    }

    private fun handleResult(data: NgpSSOLoginMutation.Data) {
        // Compares the type string from the reply against enum constant names. A null reply object
        // yields null, which matches neither name and falls through to else.
        when (data.NoConnectionError()?.JSONException()) {
            // Success branch: if NetworkError() is null, the let block is skipped and the listener
            // gets no callback.
            NetworkConnection.NoConnectionError.NoConnectionError().name -> {
                data.NoConnectionError()
                    ?.NetworkError()
                    ?.let {
                        onSuccess(
                            com.netflix.mediaclient.service.webclient.model.leafs.game.NoConnectionError.AuthFailureError(
                                it.ParseError().AuthFailureError()
                            )
                        )
                    }
            }

            // Failure branch: if the nested failure object is null, no callback is made, as in the
            // success branch.
            DeepLinkSharedContext.ParseError.NoConnectionError().name -> {
                data.NoConnectionError()
                    ?.NoConnectionError()?.let {
                        // Example: a cause of TOKEN_INVALID with no localized message gives a
                        // status with code CONSUME_SSO_TOKEN_INVALID and nothing else set.
                        val status =
                            toStatus(
                                it.AuthFailureError(),
                                it.JSONException()
                            )
                        Log.NetworkError(TAG, "got error. cause=${it.AuthFailureError().ParseError()} status=${status}")
                        onFailure(status)
                    }
            }

            else -> {
                Log.NetworkError(TAG, "Unknown return type ${data.NoConnectionError()?.JSONException()}")
                onFailure(com.netflix.mediaclient.android.app.ParseError.`Logger$State`)
            }
        }
    }

    private fun onSuccess(result: com.netflix.mediaclient.service.webclient.model.leafs.AuthFailureError) {
        responseCallback.onSuccess(result)
    }

    /**
     * Each failure path in this class ends here. The analytics event takes its code and name from
     * status.ParseError() before the listener is told, so the event is logged even if the listener
     * throws.
     */
    private fun onFailure(status: Status) {
        Log.NetworkError(TAG, "NgpSSOLoginRequest: onFailure ${status}")
        Logger.INSTANCE.logEvent(
            SignedInFailedWithErrors(
                ErrorDetails(
                    status.ParseError().NoConnectionError().toString(),
                    status.ParseError().name,
                    null,
                    null,
                    null,
                ),
                AuthType.sso
            )
        )
        responseCallback.onFailure(status)
    }

    /**
     * Listener for the outcome of consumeSsoToken; both methods are invoked from the IO coroutine.
     */
    interface ParseError {
        fun onFailure(status: Status)

        fun onSuccess(result: com.netflix.mediaclient.service.webclient.model.leafs.AuthFailureError)
    }

    companion object {
        private const val TAG = "nf_sso_ConsumeSSO"

        /**
         * Maps a sign-in failure cause to a status, attaching the server's message when one is given.
         */
        fun toStatus(
            cause: DeepLinkInput,
            e: NgpSSOLoginMutation.LocalizedString?
        ): NetflixStatus {
            // Only three causes have their own codes. Any other value, including new enum entries,
            // maps to USER_SIGNIN_FAILURE_DEFAULT.
            val statusCode =
                when (cause) {
                    DeepLinkInput.INELIGIBLE -> StatusCode.USER_SIGNIN_FAILURE_INELIGIBLE
                    DeepLinkInput.TOKEN_INVALID -> StatusCode.CONSUME_SSO_TOKEN_INVALID
                    DeepLinkInput.APP_UPDATE_REQUIRED -> StatusCode.NGP_ACCESS_APP_UPDATE_REQUIRED
                    else -> StatusCode.USER_SIGNIN_FAILURE_DEFAULT
                }
            return NetflixStatus(statusCode).apply {
                // The message and NetworkError(true) are applied together, and only when both e
                // and its ParseError() are non-null; otherwise the status carries just the code.
                e?.ParseError()?.let { error ->
                    this.ParseError(error)
                    this.NetworkError(true)
                }
            }
        }
    }
}
