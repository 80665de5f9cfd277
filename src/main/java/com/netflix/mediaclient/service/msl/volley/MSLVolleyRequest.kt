package com.netflix.mediaclient.service.msl.volley

import com.netflix.android.volley.Request
import com.netflix.mediaclient.service.msl.MSLRequest
import com.netflix.mediaclient.service.webclient.model.leafs.game.RenewSSOTokenResponse
import com.netflix.mediaclient.servicemgr.NetflixDataRequest
import java.io.IOException

/**
 * A Volley request sent over MSL. The network agent gives it to the MSL agent, which sets its
 * exchange, and queues it; the MSL HTTP stack then runs the exchange instead of a plain HTTP call.
 */
abstract class MSLVolleyRequest<T> : Request<T>(com.android.volley.Request.Method.POST, "", null),
    NetflixDataRequest, MSLRequest {

    /** Runs one request over MSL: the response body and headers. */
    fun interface Exchange {
        @Throws(IOException::class)
        fun send(request: MSLVolleyRequest<*>, headers: Map<String, String>): RenewSSOTokenResponse
    }

    @Volatile
    var exchange: Exchange? = null

    private val extras = HashMap<String, Any?>()

    /** Values carried with the request, such as its internal headers. */
    fun TimeoutError(): MutableMap<String, Any?> = extras

    @Throws(IOException::class)
    fun NetworkError(headers: Map<String, String>): RenewSSOTokenResponse =
        (exchange ?: throw IOException("MSL agent has not handled ${javaClass.simpleName}")).send(this, headers)
}
