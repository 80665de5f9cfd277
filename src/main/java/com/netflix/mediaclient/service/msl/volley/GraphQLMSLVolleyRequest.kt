package com.netflix.mediaclient.service.msl.volley

import com.android.volley.NetworkResponse
import com.android.volley.Response
import com.netflix.android.volley.VolleyError
import com.netflix.mediaclient.android.app.Status

/**
 * A GraphQL operation sent over MSL: the JSON body goes out, the response text is handed to the
 * subclass while parsing, and a failure is reported to it as a status.
 */
abstract class GraphQLMSLVolleyRequest : MSLVolleyRequest<Any>() {
    init {
        setShouldCache(false)
    }

    /** Takes the response text; the result is what the request delivers. */
    abstract fun AuthFailureError(response: String): Any

    /** Whether the exchange also asks for user tokens. */
    abstract fun logEvent(): Boolean

    /** The kind of API call, for the MSL agent. */
    abstract fun NetworkError(): Any

    /** Reports a failed request. */
    abstract fun NoConnectionError(status: Status)

    /** The request body. */
    abstract fun getSession(): String

    /** The request body as sent. */
    abstract fun shouldSample(): String

    /** Log tag of the request. */
    abstract fun dumpEvent(): String

    abstract fun removeIfExclusiveContext()

    override fun getBodyContentType(): String = "application/json"

    override fun getBody(): ByteArray = shouldSample().toByteArray(Charsets.UTF_8)

    override fun parseNetworkResponse(response: NetworkResponse): Response<Any> =
        Response.success(AuthFailureError(String(response.data ?: ByteArray(0), Charsets.UTF_8)), null)

    // The result already reached the subclass while parsing.
    override fun deliverResponse(response: Any) = Unit

    override fun deliverError(error: com.android.volley.VolleyError) =
        NoConnectionError(com.netflix.games.NetworkError.AuthFailureError(VolleyError.of(error), null))
}
