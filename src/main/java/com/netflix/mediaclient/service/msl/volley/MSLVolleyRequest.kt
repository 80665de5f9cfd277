package com.netflix.mediaclient.service.msl.volley

import com.netflix.android.volley.Request
import com.netflix.mediaclient.service.msl.MSLRequest
import com.netflix.mediaclient.service.webclient.model.leafs.game.RenewSSOTokenResponse
import com.netflix.mediaclient.servicemgr.NetflixDataRequest
import java.io.IOException

/**
 * A Volley request sent over MSL. The network agent has the MSL agent ready it and queues it; the
 * MSL HTTP stack then runs its exchange instead of a plain HTTP call.
 */
abstract class MSLVolleyRequest<T> : Request<T>(com.android.volley.Request.Method.POST, "", null),
    NetflixDataRequest, MSLRequest {

    private val extras = HashMap<String, Any?>()

    /** Values carried with the request, such as its internal headers. */
    fun TimeoutError(): MutableMap<String, Any?> = extras

    /**
     * The MSL exchange: response body and headers. It runs in the MSL client, whose class comes
     * only from the hidden lookup, so there is none to run it here.
     */
    @Throws(IOException::class)
    fun NetworkError(headers: Map<String, String>): RenewSSOTokenResponse =
        throw IOException("MSL client class is hidden and not decoded here; ${javaClass.simpleName} cannot be exchanged")
}
