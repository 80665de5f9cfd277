package com.netflix.nfgsdk.internal.i

import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.webclient.model.leafs.game.JSONException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The session's relay of a check-access result: a failure goes on to the next callback; a success
 * goes first to the game state through the hidden lookup, which stops it here, so nothing after it
 * learns of the success.
 */
@RunWith(RobolectricTestRunner::class)
class GameAccessForwarderTest {
    private val told = mutableListOf<String>()
    private val next = object : GameAccessCallback {
        override fun onCheckGameAccessError(status: Status) { told += "error:" + status.statusCode }
        override fun onCheckGameAccessSuccess(response: JSONException) { told += "success" }
    }

    @Test
    fun aFailureReachesTheNextCallback() {
        GameAccessForwarder(next, Any()).JSONException(NetflixStatus(StatusCode.NET_GENERAL_NETWORK_ERROR))
        assertEquals(listOf("error:NET_GENERAL_NETWORK_ERROR"), told)
    }

    @Test
    fun aSuccessStopsAtTheHiddenGameStateLookup() {
        val granted = JSONException(NetflixStatus(StatusCode.OK), "renewed", "ngp", null, null)
        assertThrows(UnsupportedOperationException::class.java) { GameAccessForwarder(next, Any()).NetworkError(granted) }
        assertTrue(told.isEmpty())
    }
}
