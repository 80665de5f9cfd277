/*
 * Fetches the login configuration with an NgpLoginConfigurationQuery on a background IO coroutine.
 * handleData passes the data to the listener only when it is present and both NetworkError() and
 * AuthFailureError() are non-null; each missing piece reports ParseError.isDisabled directly to
 * the listener. Exceptions are mapped to NETWORK_ERROR or NGP_LOGIN_CONFIG_BAD_RESPONSE and sent
 * through reportFailure, which also logs a SignedInFailedWithErrors event with auth type password.
 * Validation failures skip that event.
 */
package com.netflix.mediaclient.service.user.b

import android.content.Context
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.SignedInFailedWithErrors
import com.netflix.cl.model.game.mobile.AuthType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ParseError(
    context: Context,
    val graphQLRepository: com.netflix.nfgsdk.internal.graphql.e.ParseError,
    private val responseCallback: NoConnectionError
) {
    // The name the login config holder sends the request by.
    fun ParseError() = loadLoginConfig()

    /**
     * Fire-and-forget: the launched Job is not kept, and callbacks run on an IO thread.
     */
    fun loadLoginConfig() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val loginConfig = NgpLoginConfigurationQuery()
                Log.NoConnectionError(TAG, "Query: " + loginConfig.document())
                // Reads .data without asserting, so a response carrying GraphQL errors alongside
                // data is not rejected here. A null result is left for handleData to catch.
                val result =
                    graphQLRepository.AuthFailureError(loginConfig).data
                handleData(result)
            } catch (ex: Exception) {
                Log.NetworkError(TAG, "Exception ${ex.localizedMessage}")
                reportFailure(NetflixStatus(if (ex is ApolloNetworkException) StatusCode.NETWORK_ERROR else StatusCode.NGP_LOGIN_CONFIG_BAD_RESPONSE))
            }
        }
    }

    /**
     * Checks run in order: no data, then a null NetworkError(), then a null AuthFailureError().
     * The first miss reports isDisabled and returns, so at most one failure is sent.
     */
    private fun handleData(data: NgpLoginConfigurationQuery.Data?) {
        when {
            data == null -> {
                Log.NetworkError(TAG, "NgpLoginConfigurationResponse is missing data")
                responseCallback.onFailure(com.netflix.mediaclient.android.app.ParseError.isDisabled)
                return
            }

            data.NetworkError() == null -> {
                Log.NetworkError(
                    TAG,
                    "NgpLoginConfigurationResponse is missing acquisitionLoginConfiguration"
                )
                responseCallback.onFailure(com.netflix.mediaclient.android.app.ParseError.isDisabled)
                return
            }

            else -> {
                Log.JSONException(
                    TAG,
                    "NgpLoginConfigurationResponse acquisitionLoginConfiguration=${data.NetworkError()}"
                )
            }
        }
        // Reached only from the else branch, since the other two branches return.
        if (data.AuthFailureError() == null) {
            Log.NetworkError(TAG, "NgpLoginConfigurationResponse are missing in countries")
            responseCallback.onFailure(com.netflix.mediaclient.android.app.ParseError.isDisabled)
            return
        }
        // The only path that calls onData, and only after all three checks pass.
        responseCallback.onData(data)
    }

    /**
     * Used only by the exception path in loadLoginConfig.
     */
    private fun reportFailure(status: Status) {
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
                AuthType.password
            )
        )
        responseCallback.onFailure(status)
    }

    interface NoConnectionError {
        fun onData(data: NgpLoginConfigurationQuery.Data)

        fun onFailure(status: Status)
    }

    companion object {
        private const val TAG = "nf_loginConfig"
    }
}
