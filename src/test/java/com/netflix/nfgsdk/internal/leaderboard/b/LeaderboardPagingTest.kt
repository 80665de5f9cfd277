package com.netflix.nfgsdk.internal.leaderboard.b

import com.netflix.nfgsdk.internal.graphql.e.dataAssertNoErrors
import com.apollographql.apollo3.api.parseJsonResponse
import com.apollographql.apollo3.exception.ApolloHttpException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.android.api.leaderboard.LeaderboardStatus
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardQuery
import com.netflix.nfgsdk.internal.graphql.data.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Pages answered by the server, read through the queries' adapters and the fetchers' rules. */
@RunWith(RobolectricTestRunner::class)
class LeaderboardPagingTest {
    private fun entry(position: Int, player: String, handle: String?) = """{"node":{"__typename":"NGPLeaderboard_Entry",
        "position":$position,"rank":$position,"statValue":${1000 - position},"player":{"__typename":"NGPPlayer","id":"$player",
        "publicIdentity":${if (handle == null) "null" else """{"__typename":"NGPPublicIdentity","handle":{"fullHandle":"$handle"}}"""}}}}"""

    private fun entries(next: Boolean, previous: Boolean) = """{"__typename":"NGPLeaderboard_EntriesConnection",
        "pageInfo":{"__typename":"PageInfo","hasNextPage":$next,"hasPreviousPage":$previous,"startCursor":"c1","endCursor":"c2"},
        "edges":[${entry(3, "p3", "ace#1")},${entry(4, "p4", null)}]}"""

    private fun leaderboard(typename: String, field: String, body: String) =
        """{"data":{"ngpLeaderboard":{"__typename":"$typename","name":"lb","$field":$body}}}"""

    @Test
    fun forwardPageCarriesEntriesAndCursors() {
        val data = LeaderboardMoreEntriesForwardQuery("lb", 2, "c0")
            .parseJsonResponse(leaderboard("NGPLeaderboard", "moreEntries", entries(next = true, previous = true))).dataAssertNoErrors()
        val result = JSONException.NoConnectionError(data.ParseError()?.ParseError(),
            data.ParseError()?.AuthFailureError()?.AuthFailureError()?.NetworkError())
        assertEquals(LeaderboardStatus.OK, result.status)
        val page = result.page!!
        assertEquals("c1", page.startCursor)
        assertEquals("c2", page.endCursor)
        assertTrue(page.hasMoreAfterEnd())
        assertEquals(listOf(3, 4), page.leaderboardEntries.map { it.position })
        assertEquals(997L, page.leaderboardEntries[0].score)
        assertEquals("ace#1", page.leaderboardEntries[0].playerIdentity.handle)
        assertNull(page.leaderboardEntries[1].playerIdentity.handle)
    }

    @Test
    fun backwardPageOfAnUnknownLeaderboard() {
        val data = LeaderboardMoreEntriesBackwardQuery("lb", 2, "c9")
            .parseJsonResponse("""{"data":{"ngpLeaderboard":{"__typename":"NGPLeaderboard_NotFoundError"}}}""").dataAssertNoErrors()
        val result = JSONException.NoConnectionError(data.AuthFailureError()?.NoConnectionError(),
            data.AuthFailureError()?.NetworkError()?.ParseError()?.NetworkError())
        assertEquals(LeaderboardStatus.ERROR_UNKNOWN_LEADERBOARD, result.status)
        assertNull(result.page)
        assertEquals(LeaderboardStatus.ERROR_UNKNOWN, JSONException.NoConnectionError(null, null).status)
    }

    @Test
    fun pageAroundThePlayer() {
        val query = Request.ResourceLocationType("lb", 2)
        val found = query.parseJsonResponse(leaderboard("NGPLeaderboard", "playerCentricEntries", entries(next = false, previous = true)))
            .dataAssertNoErrors().ParseError()
        val page = JSONException.JSONException(found?.JSONException(), found?.AuthFailureError()?.ParseError())
        assertEquals(LeaderboardStatus.OK, page.status)
        assertFalse(page.page!!.hasMoreAfterEnd())
        assertTrue(page.page!!.hasMoreBeforeStart())
        val missing = query.parseJsonResponse(leaderboard("NGPLeaderboard", "playerCentricEntries",
            """{"__typename":"NGPLeaderboard_EntryNotFoundError"}""")).dataAssertNoErrors().ParseError()
        assertEquals(LeaderboardStatus.ERROR_ENTRY_NOT_FOUND,
            JSONException.JSONException(missing?.JSONException(), missing?.AuthFailureError()?.ParseError()).status)
    }

    @Test
    fun errorsMapToStatuses() {
        assertEquals(LeaderboardStatus.ERROR_NETWORK, LeaderboardErrors.toStatus(ApolloNetworkException("offline")))
        assertEquals(LeaderboardStatus.ERROR_INTERNAL, LeaderboardErrors.toStatus(ApolloHttpException(500, emptyList(), null, "down")))
        assertEquals(LeaderboardStatus.ERROR_INTERNAL, LeaderboardErrors.toStatus(IllegalStateException()))
        assertEquals(42L, LeaderboardUtils.asLong(42.9))
    }
}
