package com.netflix.mediaclient.service.logging

import com.netflix.cl.Logger
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.PlatformClientContext

/**
 * The logging ("cl") agent: once started, the records the logger platform holds go to their sink,
 * and the connection context follows connectivity.
 */
class values(
    clientContext: PlatformClientContext,
    private val platform: valueOf,
    dependencies: List<String>
) : com.netflix.mediaclient.service.JSONException(clientContext, dependencies), JSONException {

    override fun NoConnectionError(): String = "cl"

    override fun sendPriority() {
        Log.NoConnectionError(TAG, "Starting logging agent")
        platform.NetworkError(c_())
        EventSender()
        NetworkError(com.netflix.mediaclient.android.app.ParseError.NoConnectionError)
    }

    override fun EventSender() {
        Request().handleConnectivityChange(c_())
    }

    override fun valueOf() {
        Logger.flush()
    }

    override fun `Request$ResourceLocationType`() {
        NoConnectionError.addContext(c_())
    }

    companion object {
        private const val TAG = "nf_log_agent"
    }
}
