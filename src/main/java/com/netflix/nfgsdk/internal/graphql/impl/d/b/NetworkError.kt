/*
 * Adapts Apollo's HttpEngine to a Volley-based MSL request sender. execute suspends the caller,
 * wraps the HttpRequest in a NetflixApolloMslVolleyRequest whose ResponseListener holds the
 * continuation, and passes it to the sender. The request later resumes that continuation through
 * the listener, either with an HttpResponse or with an exception. Each continuation must be
 * resumed at most once, so each request gets its own listener.
 */
package com.netflix.nfgsdk.internal.graphql.impl.d.b

import com.apollographql.apollo3.api.http.HttpHeader
import com.apollographql.apollo3.api.http.HttpRequest
import com.apollographql.apollo3.api.http.HttpResponse
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.apollographql.apollo3.network.http.HttpEngine
import com.netflix.mediaclient.service.e.AuthFailureError
import com.netflix.nfgsdk.internal.graphql.impl.request.NetflixApolloMslVolleyRequest
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import okio.BufferedSource

class NetworkError(
    private val dataRequestSender: AuthFailureError
) : HttpEngine {
    private class ResponseListener(val continuation: CancellableContinuation<HttpResponse>) :
        NetflixApolloMslVolleyRequest.ParseError {
        override fun ParseError(
            statusCode: Int,
            headers: List<HttpHeader>,
            bodySource: BufferedSource?
        ) {
            // A null body cannot form an HttpResponse, so the coroutine fails with an exception
            // that still carries the status code.
            if (bodySource == null) {
                continuation.resumeWithException(NullPointerException("bodySource was null, statusCode = $statusCode"))
                return
            }
            continuation.resume(
                HttpResponse.Builder(statusCode)
                    .body(bodySource)
                    .addHeaders(headers)
                    .build()
            )
        }

        /**
         * Any failure, including a null cause, reaches Apollo as ApolloNetworkException, the type
         * Apollo reports as a network error.
         */
        override fun NetworkError(e: IOException?) {
            continuation.resumeWithException(
                ApolloNetworkException(
                    "Failed to execute GraphQL http network request",
                    e
                )
            )
        }
    }

    override suspend fun execute(request: HttpRequest): HttpResponse {
        return suspendCancellableCoroutine { continuation ->
            val responseListener = ResponseListener(continuation)
            val volleyRequest = NetflixApolloMslVolleyRequest(request, responseListener)
            // A false result means the request was not queued; the listener is failed here so the
            // coroutine does not wait on a request that was never sent.
            val accepted = dataRequestSender.NoConnectionError(volleyRequest)
            if (!accepted) {
                responseListener.NetworkError(
                    IOException("Could not add to queue, likely sending when profile not ready?")
                )
            }
            // If the caller's coroutine is cancelled, Request() is called on the Volley request.
            continuation.invokeOnCancellation { volleyRequest.Request() }
        }
    }

    /**
     * The engine holds no resources of its own to release.
     */
    override fun dispose() = Unit
}
