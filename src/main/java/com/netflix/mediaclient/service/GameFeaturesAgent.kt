/*
 * Starts the achievements feature for this agent. sendPriority fetches the "user" service, casts
 * it to UserAgent and hands it to the achievements object on an IO coroutine, logging any failure.
 * It then passes a status to NetworkError straight away, without waiting for that coroutine.
 * VolleyError returns the same achievements object.
 */
package com.netflix.mediaclient.service

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.PlatformClientContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class GameFeaturesAgent(
  clientContext: PlatformClientContext,
  dependencies: List<String>
) : JSONException(clientContext, dependencies) {
  /**
   * Built once per agent from the client context, so sendPriority and VolleyError share one
   * instance.
   */
  val achievements = com.netflix.games.achievements.JSONException(
    clientContext.AuthFailureError()
  )

  override fun sendPriority() {
    CoroutineScope(Dispatchers.IO).launch {
      try {
        Log.NoConnectionError("nf_gameFeaturesAgent", "Init game features")
        // A result that is not a UserAgent, null included, makes the cast throw; the catch below
        // logs it.
        val userAgent = a_().NetworkError("user") as UserAgent
        achievements.NetworkError(userAgent)
      } catch (e: Exception) {
        Log.NoConnectionError("nf_gameFeaturesAgent", e, "Game features init failed")
      }
    }
    // Runs as soon as the coroutine is launched, so this status does not depend on whether the
    // achievements init succeeds.
    NetworkError(com.netflix.mediaclient.android.app.ParseError.NoConnectionError)
  }

  override fun NoConnectionError(): String = "Game Features Agent"

  /** The achievements feature, as the achievements code asks for it. */
  fun VolleyError() = achievements
}
