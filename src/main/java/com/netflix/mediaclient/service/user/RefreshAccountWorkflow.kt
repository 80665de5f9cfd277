/*
 * Refreshes the profile list in the background: a flow built from the user agent is read on an IO
 * coroutine, and on an OK status data from the fetched account is passed to the user agent,
 * otherwise the failure is reported to it. In both cases the optional callback then gets the
 * account and status on the main thread. The call returns at once, and the work runs in a new
 * scope not tied to the caller, so it is not cancelled with it.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.b.values
import com.netflix.mediaclient.service.webclient.model.leafs.AuthFailureError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RefreshAccountWorkflow(private val userAgent: UserAgentImpl) {

    fun refreshProfiles(callback: RefreshAccountCallback?, forceNotifyChange: Boolean) {
        val appContext = userAgent.c_().applicationContext
        val logTag = userAgent.send().`Request$ResourceLocationType`()
        Log.NoConnectionError(LOG_TAG, "$logTag refreshProfileList:: initialize user agent on response")

        // The flow is built on the calling thread; only reading it happens in the background.
        val accountFetchingFlow = values(userAgent.NetworkError())
        // Fetch the account data in the background and report the result on the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            val accountData = accountFetchingFlow.NoConnectionError()
            if (accountData.JSONException() == StatusCode.OK) {
                Log.NoConnectionError(LOG_TAG, "Account data fetched for profile list refresh: ${accountData.AuthFailureError()}")
                // The !! requires a non-null account whenever the status is OK; a null one would
                // throw here, before the callback is reached.
                userAgent.send().AuthFailureError(accountData.AuthFailureError()!!.ParseError(), forceNotifyChange)
                Log.ParseError(LOG_TAG, "%s Profile list refreshed...", logTag)
            } else {
                Log.NetworkError(LOG_TAG, "%s Profile list refreshed failed...", logTag)
                userAgent.send().ParseError(forceNotifyChange)
            }

            // Runs after either branch has updated the user agent, with the raw status code
            // wrapped in NetflixStatus.
            withContext(Dispatchers.Main) {
                callback?.NetworkError(accountData.AuthFailureError(), NetflixStatus(accountData.JSONException()))
            }
        }
    }

    // The name the user agent and the init step start a refresh by.
    fun ParseError(callback: RefreshAccountCallback?, forceNotifyChange: Boolean) = refreshProfiles(callback, forceNotifyChange)

    fun interface RefreshAccountCallback {
        fun NetworkError(account: AuthFailureError?, status: Status)
    }

    companion object {
        private const val LOG_TAG = "nf_userAgent_FlowRefreshProfiles"
    }
}
