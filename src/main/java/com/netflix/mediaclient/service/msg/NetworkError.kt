/*
 * Revokes a push device token on the server through a GraphQL mutation and reports the outcome to
 * a ParseError callback. NoConnectionError() launches an IO coroutine that builds the mutation
 * from the token, sends it through the repository and hands the possibly null data to
 * handleResponse. A thrown exception goes to handleFailure. Only thrown exceptions are also logged
 * as a notification ErrorOccurred event; response-level failures go to the callback alone.
 */
package com.netflix.mediaclient.service.msg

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
import com.netflix.nfgsdk.internal.graphql.data.NgpRevokePushConsentMutation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class NetworkError(
  private val pushDeviceToken: String,
  private val graphQLRepository: com.netflix.nfgsdk.internal.graphql.e.ParseError,
  private val responseCallback: ParseError
) {
  /**
   * AuthFailureError receives the failure status; NoConnectionError signals a successful revoke.
   */
  interface ParseError {
    fun AuthFailureError(status: Status)
    fun NoConnectionError()
  }

  fun NoConnectionError() {
    CoroutineScope(Dispatchers.IO).launch {
      try {
        val revokePushTokenMutation =
          NgpRevokePushConsentMutation(pushDeviceToken)
        Log.NoConnectionError("nf_push_revoke", "Mutation: ${revokePushTokenMutation.document()}")

        val revokePushTokenResponse =
          graphQLRepository.JSONException(revokePushTokenMutation)
        // Data is read without asserting on errors, so a response with no data arrives here as
        // null and is reported as missing infos.
        handleResponse(revokePushTokenResponse.data)
      } catch (e: Exception) {
        handleFailure(
          NetflixStatus(
            when (e) {
              is ApolloNetworkException -> StatusCode.NETWORK_ERROR
              else -> StatusCode.PUSH_FAILED_TO_REVOKE_TOKEN
            }
          )
        )
      }
    }
  }

  private fun handleResponse(pushResponse: NgpRevokePushConsentMutation.Data?) {
    // A null at any step, whether data, revokePushConsent or infos, takes the missing-infos
    // branch.
    val infoList = pushResponse?.NoConnectionError()?.JSONException()
    if (infoList == null) {
      Log.NetworkError("nf_push_revoke", "revokeResponse missing infos")
      responseCallback.AuthFailureError(com.netflix.mediaclient.android.app.ParseError.setImp)
      return
    }
    // Only the first entry is checked; an empty list or a null or false first entry fails with the
    // same status as missing infos.
    if (infoList.isNotEmpty() && infoList[0]?.ParseError() == true) {
      // response is successful
      responseCallback.NoConnectionError()
    } else {
      Log.NetworkError("nf_push_revoke", "response infoList is not successful")
      responseCallback.AuthFailureError(com.netflix.mediaclient.android.app.ParseError.setImp)
    }
  }

  private fun handleFailure(status: Status) {
    Log.NetworkError("nf_push_revoke", "revokePushConsent: onFailure $status")
    // The error details come from the status's ParseError() value and are tagged with the current
    // gamePlaySessionId.
    Logger.logEvent(
      ErrorOccurred(
        ErrorType.notification,
        ErrorDetails(
          status.ParseError().NoConnectionError().toString(),
          status.ParseError().name,
          null,
          null,
          null
        ),
        NetflixPlatformProvider.gamePlaySessionId
      )
    )
    responseCallback.AuthFailureError(status)
  }

}

// The response fields under the names used above.
private fun NgpRevokePushConsentMutation.Data.NoConnectionError() = revokePushConsent

private fun NgpRevokePushConsentMutation.RevokePushConsent.JSONException() = infos

private fun NgpRevokePushConsentMutation.Info.ParseError() = success
