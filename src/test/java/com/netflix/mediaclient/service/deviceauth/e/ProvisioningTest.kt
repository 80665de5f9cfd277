/*
 * Runs the provisioning tasks against a local HttpServer or a lambda provider and records each
 * outcome in a Result callback. valueOf makes the task for a posted request: it POSTs to the
 * request's URL with the signed data appended as a signedRequest query parameter and passes the
 * response body to onSuccess. EventSender makes the task for an embedded request, handing the
 * request to the provider and failing on an empty or thrown result. A refused status or an
 * unreachable host ends in onFailure.
 */
package com.netflix.mediaclient.service.deviceauth.e

import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException
import java.net.InetSocketAddress

/** The provisioning tasks HkdfParameters.createProvisionTask makes (the factory itself loads a BouncyCastle stand-in that clashes with the signed one on the test class path). */
@RunWith(RobolectricTestRunner::class)
class ProvisioningTest {
    /**
     * Tests read failed and response right after run() returns, so the task must call back before
     * run() ends.
     */
    private class Result : ProvisionCallback {
        var response: ByteArray? = null
        var failed = false
        override fun onFailure() { failed = true }
        override fun onSuccess(response: ByteArray) { this.response = response }
    }

    private fun embedded(data: ByteArray) = object : com.netflix.mediaclient.b.e.ParseError.JSONException {
        override fun NetworkError() = data
        override fun NoConnectionError() = "https://unused.invalid/provision"
    }

    private fun posted(data: ByteArray, url: String) = object : com.netflix.mediaclient.b.e.JSONException.NoConnectionError {
        override fun NetworkError() = data
        override fun NoConnectionError() = url
    }

    @Test
    fun defaultRequestIsPostedToItsUrlWithTheSignedRequest() {
        // Port 0 lets the OS pick a free port, which is read back from server.address to build the
        // URL.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        var query: String? = null
        var method: String? = null
        server.createContext("/provision") { exchange ->
            query = exchange.requestURI.rawQuery
            method = exchange.requestMethod
            val body = "certificate".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val result = Result()
            valueOf(posted("SIGNED".toByteArray(), "http://127.0.0.1:${server.address.port}/provision?key=1"), result).run()
            assertEquals("POST", method)
            // The existing key=1 parameter is kept and signedRequest is appended after an
            // ampersand, so the signed bytes travel in the query string.
            assertEquals("key=1&signedRequest=SIGNED", query)
            assertArrayEquals("certificate".toByteArray(), result.response)
            assertFalse(result.failed)
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun unreachableOrRefusedProvisioningFails() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange -> exchange.sendResponseHeaders(403, -1); exchange.close() }
        server.start()
        val port = server.address.port
        try {
            val refused = Result()
            valueOf(posted(ByteArray(1), "http://127.0.0.1:$port/p?a=b"), refused).run()
            assertTrue(refused.failed)
            assertNull(refused.response)
        } finally {
            server.stop(0)
        }
        // After stop(0) nothing listens on the port, so the same URL now takes the connection
        // failure path.
        val unreachable = Result()
        valueOf(posted(ByteArray(1), "http://127.0.0.1:$port/p?a=b"), unreachable).run()
        assertTrue(unreachable.failed)
    }

    @Test
    fun embeddedRequestGoesThroughTheProvisionProvider() {
        val ok = Result()
        // The provider reverses the request bytes, so [1, 2] arriving as [2, 1] shows that the
        // provider's answer, not the request, reaches onSuccess.
        EventSender({ request -> request.NetworkError().reversedArray() }, embedded(byteArrayOf(1, 2)), ok).run()
        assertArrayEquals(byteArrayOf(2, 1), ok.response)

        val empty = Result()
        EventSender({ ByteArray(0) }, embedded(byteArrayOf(1)), empty).run()
        assertTrue(empty.failed)

        val broken = Result()
        EventSender({ throw IOException("offline") }, embedded(byteArrayOf(1)), broken).run()
        assertTrue(broken.failed)
        assertNull(broken.response)
    }
}
