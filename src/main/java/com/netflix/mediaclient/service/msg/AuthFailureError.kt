/*
 * Registers a push device token with the server through a GraphQL mutation and reports the outcome
 * to a callback. NetworkError() launches a coroutine on the IO dispatcher that builds the mutation
 * from the token and app version, sends it through the repository and passes the data to
 * handleResponse. Any thrown exception goes to handleFailure instead. Callbacks run on that IO
 * coroutine, not on the caller's thread.
 */
package com.netflix.mediaclient.service.msg

import android.content.Context
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.graphql.data.NgpRegisterPushConsentMutation
import com.netflix.nfgsdk.internal.graphql.e.ParseError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class AuthFailureError(
  private val pushDeviceToken: String,
  private val context: Context,
  private val graphQLRepository: ParseError,
  private val responseCallback: ResponseCallback
) {
  /**
   * Read once at construction; the same value is sent in the mutation and returned by
   * ParseError().
   */
  private val appVersionName: String = com.netflix.mediaclient.util.ParseError.NoConnectionError(context)

  /**
   * The no-argument overload signals success; the Status overload carries the failure reason.
   */
  interface ResponseCallback {
    fun JSONException()
    fun JSONException(status: Status)
  }

  fun ParseError(): String = appVersionName

  fun NetworkError() {
    CoroutineScope(Dispatchers.IO).launch {
      try {
        val registerPushTokenMutation =
          NgpRegisterPushConsentMutation(pushDeviceToken, appVersionName)
        Log.NoConnectionError("nf_push_register", "Query: ${registerPushTokenMutation.document()}")

        val registerPushTokenResponse =
          graphQLRepository.JSONException(registerPushTokenMutation)
        // dataAssertNoErrors throws when the response has GraphQL errors or no data, so such
        // responses end in the catch below as PUSH_FAILED_TO_REGISTER_TOKEN.
        val pushResponse = registerPushTokenResponse.dataAssertNoErrors
        handleResponse(pushResponse)
      } catch (e: Exception) {
        // Only ApolloNetworkException maps to NETWORK_ERROR; every other exception becomes
        // PUSH_FAILED_TO_REGISTER_TOKEN.
        handleFailure(
          NetflixStatus(
            when (e) {
              is ApolloNetworkException -> StatusCode.NETWORK_ERROR
              else -> StatusCode.PUSH_FAILED_TO_REGISTER_TOKEN
            }
          )
        )
      }
    }
  }

  private fun handleResponse(pushResponse: NgpRegisterPushConsentMutation.Data) {
    val infoList = pushResponse.JSONException().NetworkError()
    if (infoList == null) {
      Log.NetworkError("nf_push_register", "pushResponse missing infos")
      responseCallback.JSONException(com.netflix.mediaclient.android.app.ParseError.snapshot)
      return
    }
    // Only the first entry decides: [success=true, success=false] counts as success, while an
    // empty list or a null or false first entry fails with the same status as missing infos.
    if (infoList.isNotEmpty() && infoList[0]?.NoConnectionError() == true) {
      // response is successful
      responseCallback.JSONException()
    } else {
      Log.NetworkError("nf_push_register", "response infoList is not successful")
      responseCallback.JSONException(com.netflix.mediaclient.android.app.ParseError.snapshot)
    }
  }

  private fun handleFailure(status: Status) {
    Log.NetworkError("nf_push_register", "registerPushConsent: onFailure ${status}")
    responseCallback.JSONException(status)
  }
}

// The response fields under the names used above.
private fun NgpRegisterPushConsentMutation.Data.JSONException() = registerPushConsent

private fun NgpRegisterPushConsentMutation.RegisterPushConsent.NetworkError() = infos

private fun NgpRegisterPushConsentMutation.Info.NoConnectionError() = success
