/*
 * On start, this agent builds an object through g.ParseError from the context and NetworkError(),
 * then calls AuthFailureError on it, all on an IO coroutine. Any failure is logged and not
 * rethrown. A status is passed to NetworkError at once, without waiting for that work to finish.
 */
package com.netflix.mediaclient.service

import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.PlatformClientContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SyntheticAllocationAgent(
  clientContext: PlatformClientContext,
  dependencies: List<String>
) : JSONException(clientContext, dependencies) {
  override fun sendPriority() {
    CoroutineScope(Dispatchers.IO).launch {
      try {
        Log.NoConnectionError("nf_synthetic_allocation", "Performing synthetic allocation")
        val context = AuthFailureError().AuthFailureError()
        val storeGateway = com.netflix.nfgsdk.internal.g.ParseError(
          context,
          NetworkError()
        )
        storeGateway.AuthFailureError()
      } catch (e: Exception) {
        Log.NoConnectionError("nf_synthetic_allocation", e, "Synthetic allocation failed")
      }
    }
    NetworkError(com.netflix.mediaclient.android.app.ParseError.NoConnectionError)
  }

  override fun NoConnectionError(): String = "Synthetic Allocation Agent"
}
