/*
 * Carries one Apollo HttpRequest through the MSL Volley stack. The request body is read out as the
 * payload and every header is copied into the extras map at construction. Callbacks from the base
 * class are forwarded to the ParseError handler: a response string becomes a successful body and a
 * failed Status becomes an IOException. Success is always reported as status 200 with the original
 * request headers, because only the response string is available here.
 */
package com.netflix.nfgsdk.internal.graphql.impl.request

import com.apollographql.apollo3.api.http.HttpHeader
import com.apollographql.apollo3.api.http.HttpRequest
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.msl.volley.GraphQLMSLVolleyRequest
import com.netflix.mediaclient.service.webclient.volley.StatusCodeError
import java.io.IOException
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import okio.BufferedSource
import org.json.JSONObject

class NetflixApolloMslVolleyRequest(
    private val request: HttpRequest,
    private val responseHandler: ParseError?
) : GraphQLMSLVolleyRequest() {

    // Only the first header with this exact name decides the flag.
    private val internalUserTokens = request.headers.firstOrNull {
        // The value is parsed with toBoolean, so only "true" in any letter case sets the flag; a
        // missing header gives false.
        it.name == "X-Netflix-Internal-Request-User-Tokens"
    }?.value?.toBoolean() == true

    /**
     * Callback contract used by the HTTP engine: the first method receives a successful response,
     * the second receives a failure.
     */
    interface ParseError {
        fun ParseError(statusCode: Int, headers: List<HttpHeader>, bodySource: BufferedSource?)

        fun NetworkError(e: IOException?)
    }

    init {
        val extras = TimeoutError()
        request.headers.forEach { extras.put(it.name, it.value) }
    }

    override fun AuthFailureError(response: String): Any {
        Log.ParseError("nf_volley_apolloMslVolleyRequest", "GraphQLResponse: $response")
        // A null handler throws IllegalArgumentException here instead of silently dropping the
        // response.
        requireNotNull(responseHandler).ParseError(200, request.headers, response.toResponseBody().source())
        return response
    }

    override fun logEvent(): Boolean {
        return internalUserTokens
    }

    override fun NetworkError(): Any {
        return com.netflix.mediaclient.net.AuthFailureError.BROWSE
    }

    /**
     * The status is wrapped as StatusCodeError inside an IOException so the listener can turn it
     * into a network exception; a null message is replaced by text naming the code.
     */
    override fun NoConnectionError(status: Status) {
        requireNotNull(responseHandler).NetworkError(
            IOException(
                StatusCodeError(
                    status.ParseError(),
                    status.AuthFailureError() ?: "Null Status message in NetflixApolloMslVolleyRequest.onFailure with code ${status.ParseError()}"
                )
            )
        )
    }

    override fun getSession(): String {
        // A request with no body, such as a GET, throws IllegalStateException; the body is written
        // into a Buffer and decoded as UTF-8 on each call.
        val body = request.body ?: error("request.body() was null in NetflixApolloVolleyWebClientRequest")
        val buffer = Buffer()
        body.writeTo(buffer)
        val bodyText = buffer.readUtf8()
        Log.ParseError("nf_volley_apolloMslVolleyRequest", "Request body: $bodyText")
        return bodyText
    }

    override fun shouldSample(): String {
        // Reads the body again and round-trips it through JSONObject, which throws if the body is
        // not a JSON object.
        return JSONObject(getSession())
            .toString()
    }

    override fun dumpEvent(): String {
        return "nf_NetflixApolloMslVolleyRequest"
    }

    override fun removeIfExclusiveContext(): Unit = Unit
}
