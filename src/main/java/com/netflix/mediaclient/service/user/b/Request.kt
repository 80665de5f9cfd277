/*
 * Switches profiles with one GraphQL mutation, built from the profile id and an optional pin, in a
 * coroutine on Dispatchers.IO. The result goes to the callback on that IO thread. AuthFailureError
 * starts the call. handleResult then maps the response to one of three results: a success status
 * with a JSONException holding the new ids and token, a failure status built from the server's
 * reason with its localized message, or a generic switch failure. Exceptions thrown along the way
 * are caught and mapped to a network status or a switch-failure status, so each path ends in a
 * callback call.
 */
package com.netflix.mediaclient.service.user.b

import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.graphql.data.logEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Switches to a profile through the ProfileSwitch mutation. The callback gets the profile's new
 * ids and token on success, or the failure status and the server's message.
 */
class Request(
    private val profileId: String,
    private val pin: String?,
    private val graphQLRepository: com.netflix.nfgsdk.internal.graphql.e.ParseError,
    private val callback: NoConnectionError
) {
    /**
     * result is non-null only on success. message is non-null only when the server sent a failure
     * that carries a localized string.
     */
    fun interface NoConnectionError {
        fun onProfileSwitched(status: Status, result: JSONException?, message: String?)
    }

    /** What a switch gives the profile. */
    class JSONException(
        private val gamerProfileId: String,
        private val loggingId: String,
        private val gamerAccessToken: String,
        private val ucid: String?
    ) {
        /**
         * These accessors return the constructor values unchanged. ucid is null when the response
         * had no authenticated user.
         */
        fun JSONException() = gamerProfileId
        fun AuthFailureError() = loggingId
        fun ParseError() = gamerAccessToken
        fun NetworkError() = ucid

        /**
         * toString leaves out gamerAccessToken, so logging the result does not print the token.
         */
        override fun toString() = "ProfileSwitch(gamerProfileId=$gamerProfileId, loggingId=$loggingId, ucid=$ucid)"
    }

    /**
     * Returns at once. The scope is created here and not kept, so the caller cannot cancel the
     * call, and the callback may arrive after the caller has moved on.
     */
    fun AuthFailureError() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // dataAssertNoErrors throws when the response has GraphQL errors or no data, so
                // those responses reach the catch below.
                handleResult(graphQLRepository.mutate(logEvent(profileId, pin)).dataAssertNoErrors.ngpProfileSwitch)
            } catch (e: Exception) {
                Log.NetworkError(TAG, "profile switch failed: $e")
                // Only ApolloNetworkException counts as a network error. Any other exception, for
                // example the one from dataAssertNoErrors, becomes MSL_SWITCH_PROFILE_FAILED.
                val code = if (e is ApolloNetworkException) StatusCode.NET_GENERAL_NETWORK_ERROR else StatusCode.MSL_SWITCH_PROFILE_FAILED
                callback.onProfileSwitched(NetflixStatus(code), null, null)
            }
        }
    }

    /**
     * Success is checked first, so a result with both branches set would count as a success.
     */
    private fun handleResult(result: logEvent.NgpProfileSwitch?) {
        val success = result?.onNGPProfileSwitchSuccess
        val failure = result?.onNGPProfileSwitchFailure
        when {
            // The authenticated user's id becomes ucid. It is null when the response has no such
            // user.
            success != null -> callback.onProfileSwitched(
                com.netflix.mediaclient.android.app.ParseError.NoConnectionError,
                JSONException(success.ngpProfile.id, success.ngpProfile.loggingId, success.accessToken.token, success.ngpAuthenticatedUser?.id),
                null
            )
            // The status is built from the failure reason and localized string, and the string's
            // value goes back as the message.
            failure != null -> callback.onProfileSwitched(
                ServerError.createServerErrorForAuthFailureAction(failure.reason, failure.localizedString),
                null,
                failure.localizedString?.value
            )
            else -> {
                // A null result, or a result whose type is neither branch, ends here with the
                // generic switch failure.
                Log.NetworkError(TAG, "profile switch: unknown return type ${result?.__typename}")
                callback.onProfileSwitched(NetflixStatus(StatusCode.MSL_SWITCH_PROFILE_FAILED), null, null)
            }
        }
    }

    private companion object {
        const val TAG = "nf_profileSwitchRequest"
    }
}
