package com.netflix.mediaclient.service.webclient.volley

import com.netflix.android.volley.Request
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.mediaclient.servicemgr.NetflixDataRequest

/**
 * A Volley request sent straight over HTTPS. Before queueing it the network agent hands it the
 * device-auth agent, the logging agent and the endpoint registry.
 */
abstract class HttpsVolleyRequest<T>(method: Int, url: String?) : Request<T>(method, url, null), NetflixDataRequest {
    protected var deviceAuthAgent: DeviceAuthAgent? = null
        private set
    protected var loggingAgent: com.netflix.mediaclient.service.logging.JSONException? = null
        private set
    protected var endpointRegistry: com.netflix.mediaclient.service.webclient.JSONException? = null
        private set

    fun AuthFailureError(agent: DeviceAuthAgent?) {
        deviceAuthAgent = agent
    }

    fun NetworkError(agent: com.netflix.mediaclient.service.logging.JSONException?) {
        loggingAgent = agent
    }

    fun NoConnectionError(registry: com.netflix.mediaclient.service.webclient.JSONException) {
        endpointRegistry = registry
    }

    /** What the request returns; the network agent names the request by it in logs. */
    abstract fun NetworkError(): Any?
}
