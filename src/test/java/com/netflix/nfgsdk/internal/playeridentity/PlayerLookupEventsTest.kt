/*
 * Checks the events that PlayerIdentityEvents sends to its logging callback, as their JSON. A
 * look-up result becomes one event with an overall status and one entry per player, and a request
 * for a list of ids is logged with those ids.
 */
package com.netflix.nfgsdk.internal.playeridentity

import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.games.e.PlayerImpl
import com.netflix.games.e.PlayersResult
import com.netflix.games.e.values
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** How player look-up results and the current player are reported. */
@RunWith(RobolectricTestRunner::class)
class PlayerLookupEventsTest {
    private val logged = mutableListOf<JSONObject>()
    /**
     * Each event the reporter emits arrives here and is stored in order, so logged[0] and
     * logged[1] follow the call order.
     */
    private val events = PlayerIdentityEvents(object : AuthFailureError {
        override fun NetworkError(event: DiscreteEvent) {
            logged += event.toJSONObject()
        }
    })

    @Test
    fun eachPlayerOfALookUpIsReportedWithItsStatus() {
        // linkedMapOf keeps insertion order, which lets the results array be checked by index as
        // p1, p2 and then p3.
        val result = PlayersResult.Success(linkedMapOf(
            "p1" to values.NetworkError(PlayerImpl("p1", "ace#1")),
            "p2" to values.ParseError(values.JSONException.NOT_FOUND),
            "p3" to values.ParseError(values.JSONException.UNAVAILABLE),
        ))
        events.JSONException(result, "menu")
        val event = logged.single()
        assertEquals("ok", event.getString("status"))
        val results = event.getJSONArray("results")
        assertEquals(listOf("ok", "notFound", "unavailable"), (0 until results.length()).map { results.getJSONObject(it).getString("status") })
        assertEquals("p1", results.getJSONObject(0).getJSONObject("player").getString("playerId"))
    }

    @Test
    fun aFailedLookUpReportsTheServiceStatusAndNoPlayers() {
        // A Failure has no players, so its results array is empty and its status is the service
        // status in camel case.
        events.JSONException(PlayersResult.Failure(PlayersResult.Status.ERROR_LIMIT_EXCEEDED, "too many"), null)
        events.NetworkError(listOf("p1", "p2"), "menu")
        assertEquals("errorLimitExceeded", logged[0].getString("status"))
        assertEquals(0, logged[0].getJSONArray("results").length())
        assertEquals(2, logged[1].getJSONArray("playerIds").length())
    }
}
