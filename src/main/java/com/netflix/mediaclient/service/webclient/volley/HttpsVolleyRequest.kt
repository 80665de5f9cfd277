package com.netflix.mediaclient.service.webclient.volley

import com.netflix.android.volley.Request
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.mediaclient.servicemgr.NetflixDataRequest

/**
 * A request sent straight over HTTPS (not over MSL). Before queueing it the network agent gives it
 * its retry policy and the agents and endpoints it reads its device and logging values from.
 */
abstract class HttpsVolleyRequest<T>(method: Int, url: String) : Request<T>(method, url, null), NetflixDataRequest {
    protected var deviceAuthAgent: DeviceAuthAgent? = null
        private set
    protected var loggingAgent: com.netflix.mediaclient.service.logging.JSONException? = null
        private set
    protected var endpoints: com.netflix.mediaclient.service.webclient.JSONException? = null
        private set

    /** What the request is for; its name in the logs when class names are not used. */
    abstract fun NetworkError(): Any?

    fun AuthFailureError(deviceAuthAgent: DeviceAuthAgent?) {
        this.deviceAuthAgent = deviceAuthAgent
    }

    fun NetworkError(loggingAgent: com.netflix.mediaclient.service.logging.JSONException?) {
        this.loggingAgent = loggingAgent
    }

    fun NoConnectionError(endpoints: com.netflix.mediaclient.service.webclient.JSONException) {
        this.endpoints = endpoints
    }
}
