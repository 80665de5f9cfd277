/*
 * Builds a GraphQL login mutation from the given LoginParams once, at construction, then runs it
 * on an IO coroutine each time NetworkError() is called. A success response hands account data and
 * a status to the callback. Failure responses, unknown typenames and Apollo exceptions are each
 * turned into a Status and sent through JSONException(Status). That method logs a
 * SignedInFailedWithErrors analytics event and then calls the callback with null account data.
 */
package com.netflix.mediaclient.service.user.b

import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.SignedInFailedWithErrors
import com.netflix.cl.model.game.mobile.AuthType
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.nfgsdk.internal.graphql.data.c.GameTextLocale
import com.netflix.nfgsdk.internal.graphql.data.c.LoginFailureCause
import com.netflix.nfgsdk.internal.graphql.data.c.LoginSuccess
import com.netflix.nfgsdk.internal.graphql.data.c.LoginCredentials
import com.netflix.nfgsdk.internal.graphql.data.c.LoginFailure
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginMutation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Signs in through the GraphQL login mutation and reports the outcome to the
 * given [NoConnectionError] callback.
 */
class NetworkError(private val graphQLRepository: com.netflix.nfgsdk.internal.graphql.e.ParseError,
                   loginParams: LoginParams,
    private val responseCallback: NoConnectionError) {

    interface NoConnectionError {
        /**
         * Receives the account data and an OK status on success, or null and the
         * failure status otherwise.
         */
        fun JSONException(
            accountData: com.netflix.mediaclient.service.webclient.model.leafs.AuthFailureError?,
            statusCode: Status
        )
    }

    /**
     * Built eagerly, so every NetworkError() call sends the same input. presentIfNotNull gives
     * Optional.Absent for null params, which leaves those fields out of the mutation. The locale
     * falls back to SIZE_320's NetworkError() value when ServerError() is null.
     */
    private val loginInput =
        NgpLoginMutation(
            LoginCredentials(
                loginParams.ParseError(),
                loginParams.NetworkError(),
                Optional.presentIfNotNull(loginParams.AuthFailureError())
            ),
            com.netflix.nfgsdk.internal.graphql.data.c.ParseError(
                Optional.presentIfNotNull(loginParams.JSONException()),
                Optional.presentIfNotNull(loginParams.`Request$ResourceLocationType`()),
                Optional.presentIfNotNull(loginParams.NoConnectionError())),
            GameTextLocale.fromRawValue(
                loginParams.ServerError()?.NetworkError() ?: com.netflix.mediaclient.service.user.NetworkError.SIZE_320.NetworkError()
            ))

    /**
     * Each call creates a new scope that no lifecycle owns, so repeated calls run concurrent
     * requests. The callback is invoked on an IO thread, not the main thread.
     */
    fun NetworkError() {
        /**
         * The login mutation is executed on a [CoroutineScope] backed by the
         * [Dispatchers.IO] dispatcher, off the main thread.
         */
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = graphQLRepository.JSONException(loginInput)
                // dataAssertNoErrors throws an ApolloException when the response has GraphQL
                // errors or no data, so those cases end in the catch block below.
                val data: NgpLoginMutation.Data = response.dataAssertNoErrors
                handleResult(data.ParseError())
            } catch (e: ApolloException) {
                // Any ApolloException that is not a network failure keeps this bad-response code.
                // For example, a GraphQL error response reports USER_SIGNIN_AUI_DGS_BAD_RESPONSE,
                // while a dropped connection reports NET_GENERAL_NETWORK_ERROR.
                var statusCode: StatusCode = StatusCode.USER_SIGNIN_AUI_DGS_BAD_RESPONSE
                com.netflix.mediaclient.Log.NetworkError(
                    TAG,
                    "ApolloException " + e.localizedMessage
                )
                if (e is ApolloNetworkException) {
                    statusCode = StatusCode.NET_GENERAL_NETWORK_ERROR
                }
                JSONException(NetflixStatus(statusCode))
            }
        }
    }

    /**
     * Also reached from handleResult for typed and unknown failures, so each failure path logs
     * exactly one event before the callback. The auth type is always password, whatever
     * credentials were sent.
     */
    fun JSONException(statusCode: Status) {
        Logger.INSTANCE.logEvent(
            SignedInFailedWithErrors(
                ErrorDetails(
                    statusCode.ParseError().NoConnectionError().toString(),
                    statusCode.ParseError().name,
                    null,
                    null,
                    null),
                    AuthType.password
            )
        )

        responseCallback.JSONException(null, statusCode)
    }

    private fun handleResult(result: NgpLoginMutation.NgpLogin?) {
        // This initial status is passed on only by the success branch; both failure branches
        // replace it before reporting.
        var statusCode: Status = com.netflix.mediaclient.android.app.ParseError.NoConnectionError
        // The branch is chosen by comparing the response typename string with each generated
        // type's name. A null result gives a null typename and so falls through to the final else.
        if (result?.NoConnectionError() == LoginSuccess.type.name) {
            // If the success payload is null, the let block is skipped and the callback is not
            // invoked.
            result?.AuthFailureError()?.let {
                it ->
                val accountData =
                    com.netflix.mediaclient.service.webclient.model.leafs.game.NoConnectionError.AuthFailureError(it.NoConnectionError().JSONException())
                com.netflix.mediaclient.Log.NoConnectionError(
                    TAG,
                    "Login success: accountData: $accountData"
                )
                responseCallback.JSONException(accountData, statusCode)
            }
        } else if (result?.NoConnectionError() == LoginFailure.type.name) {
            // As with success, a null failure payload skips the block and nothing is reported.
            result?.NetworkError()?.let { it ->
                statusCode = statusFor(it.JSONException())
                com.netflix.mediaclient.Log.NetworkError(
                    TAG,
                    "Login failed: cause: ${it.JSONException().NoConnectionError()}, typename: ${result.NoConnectionError()}, returned status: ${statusCode.ParseError().name}"
                )
                JSONException(statusCode)
            }
        } else {
            com.netflix.mediaclient.Log.NetworkError(
                TAG,
                "Login failed: unknown return type: ${result?.NoConnectionError()}"
            )
            // An unrecognised typename gets the same status that statusFor returns for
            // UNKNOWN_ERROR.
            statusCode = com.netflix.mediaclient.android.app.ParseError.flushPriorityEvent
            JSONException(statusCode)
        }
    }

    companion object ParseError {
        /** Maps a login error returned by the server to the status reported to the callback. */
        private fun statusFor(loginError: LoginFailureCause): Status {
            // The else arm catches any cause not listed above, so every LoginFailureCause value
            // yields a status.
            return when (loginError) {
                LoginFailureCause.INCORRECT_USER_LOGIN_ID -> com.netflix.mediaclient.android.app.ParseError.endSession
                LoginFailureCause.INCORRECT_PASSWORD -> com.netflix.mediaclient.android.app.ParseError.reportOnStartSession
                LoginFailureCause.INACTIVE_SUBSCRIPTION -> com.netflix.mediaclient.android.app.ParseError.dumpSession
                LoginFailureCause.THROTTLING -> com.netflix.mediaclient.android.app.ParseError.startSession
                LoginFailureCause.INELIGIBLE -> com.netflix.mediaclient.android.app.ParseError.resetState
                LoginFailureCause.APP_UPDATE_REQUIRED -> com.netflix.mediaclient.android.app.ParseError.alertSender
                LoginFailureCause.INCORRECT_PHONE_NUMBER -> com.netflix.mediaclient.android.app.ParseError.getAllSnapshotsToSend
                LoginFailureCause.UNKNOWN_ERROR -> com.netflix.mediaclient.android.app.ParseError.flushPriorityEvent
                else -> com.netflix.mediaclient.android.app.ParseError.cancelSession
            }
        }
    }
}

/**
 * Shared log tag for every log call in this file.
 */
private const val TAG = "nf_loginRequest"
