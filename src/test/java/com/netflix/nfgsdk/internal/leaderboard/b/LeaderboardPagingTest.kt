/*
 * Drives the leaderboard page fetchers end to end against a repository that records each query and
 * answers with canned GraphQL JSON. The first two tests cover the more-entries fetcher in both
 * directions, and the third covers the fetcher for entries around the player. Each test checks the
 * query that was sent and how the answer's __typename picks the status and page. The last test
 * covers the error-to-status mapping and the number conversion helper on their own.
 */
package com.netflix.nfgsdk.internal.leaderboard.b

import com.apollographql.apollo3.exception.ApolloHttpException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.android.api.common.FetchDirection
import com.netflix.android.api.leaderboard.LeaderboardStatus
import com.netflix.games.achievements.ReplyingRepository
import com.netflix.games.achievements.userAgent
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardQuery
import com.netflix.nfgsdk.internal.graphql.data.Request
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Pages as the fetchers ask for them, answered below the transport through the queries' adapters. */
@RunWith(RobolectricTestRunner::class)
class LeaderboardPagingTest {
    /**
     * Each test sets reply before fetching and then reads sent, so every fetch here sends exactly
     * one query, which is why single() is used.
     */
    private val repository = ReplyingRepository()
    private val user = userAgent(repository) { "p1" }

    /**
     * Builds one edge. statValue is 1000 minus the position, so position 3 gives the 997 checked
     * as the score, and a null handle writes publicIdentity as null rather than leaving it out.
     */
    private fun entry(position: Int, player: String, handle: String?) = """{"node":{"__typename":"NGPLeaderboard_Entry",
        "position":$position,"rank":$position,"statValue":${1000 - position},"player":{"__typename":"NGPPlayer","id":"$player",
        "publicIdentity":${if (handle == null) "null" else """{"__typename":"NGPPublicIdentity","handle":{"fullHandle":"$handle"}}"""}}}}"""

    /**
     * Both pages share cursors c1 and c2 and two edges, at positions 3 and 4, where only the first
     * has a handle; only the hasNext and hasPrevious flags vary.
     */
    private fun entries(next: Boolean, previous: Boolean) = """{"__typename":"NGPLeaderboard_EntriesConnection",
        "pageInfo":{"__typename":"PageInfo","hasNextPage":$next,"hasPreviousPage":$previous,"startCursor":"c1","endCursor":"c2"},
        "edges":[${entry(3, "p3", "ace#1")},${entry(4, "p4", null)}]}"""

    /**
     * The typename picks the branch of the ngpLeaderboard union, and field names the connection
     * the query expects: moreEntries for paging, playerCentricEntries around the player.
     */
    private fun leaderboard(typename: String, field: String, body: String) =
        """{"data":{"ngpLeaderboard":{"__typename":"$typename","name":"lb","$field":$body}}}"""

    @Test
    fun forwardPageCarriesEntriesAndCursors() {
        repository.reply = leaderboard("NGPLeaderboard", "moreEntries", entries(next = true, previous = true))
        // AFTER selects the forward query and BEFORE the backward one; both carry the name, the
        // page size and the starting cursor in that order.
        val result = runBlocking { MoreEntriesFetcher("lb", "c0", 2, FetchDirection.AFTER, user).fetch() }
        assertEquals(LeaderboardMoreEntriesForwardQuery("lb", 2, "c0"), repository.sent.single())
        assertEquals(LeaderboardStatus.OK, result.status)
        val page = result.page!!
        assertEquals("c1", page.startCursor)
        assertEquals("c2", page.endCursor)
        // hasMoreAfterEnd mirrors hasNextPage, which is true here; the around-player test sets it
        // false and hasPreviousPage true to check both flags.
        assertTrue(page.hasMoreAfterEnd())
        assertEquals(listOf(3, 4), page.leaderboardEntries.map { it.position })
        assertEquals(997L, page.leaderboardEntries[0].score)
        assertEquals("ace#1", page.leaderboardEntries[0].playerIdentity.handle)
        assertNull(page.leaderboardEntries[1].playerIdentity.handle)
    }

    @Test
    fun backwardPageOfAnUnknownLeaderboard() {
        // A NotFoundError branch gives ERROR_UNKNOWN_LEADERBOARD and no page, while a null
        // leaderboard gives the less specific ERROR_UNKNOWN.
        repository.reply = """{"data":{"ngpLeaderboard":{"__typename":"NGPLeaderboard_NotFoundError"}}}"""
        val result = runBlocking { MoreEntriesFetcher("lb", "c9", 2, FetchDirection.BEFORE, user).fetch() }
        assertEquals(LeaderboardMoreEntriesBackwardQuery("lb", 2, "c9"), repository.sent.single())
        assertEquals(LeaderboardStatus.ERROR_UNKNOWN_LEADERBOARD, result.status)
        assertNull(result.page)
        repository.reply = """{"data":{"ngpLeaderboard":null}}"""
        assertEquals(LeaderboardStatus.ERROR_UNKNOWN, runBlocking { MoreEntriesFetcher("lb", "c9", 2, FetchDirection.BEFORE, user).fetch() }.status)
    }

    @Test
    fun pageAroundThePlayer() {
        repository.reply = leaderboard("NGPLeaderboard", "playerCentricEntries", entries(next = false, previous = true))
        val page = runBlocking { AroundUserFetcher("lb", 2, user).fetch() }
        val query = repository.sent.single() as Request.ResourceLocationType
        assertEquals("lb" to 2, query.leaderboardName to query.maxEntries)
        assertEquals(LeaderboardStatus.OK, page.status)
        assertFalse(page.page!!.hasMoreAfterEnd())
        assertTrue(page.page!!.hasMoreBeforeStart())
        // A not-found branch nested inside playerCentricEntries, rather than at the leaderboard
        // level, maps to ERROR_ENTRY_NOT_FOUND.
        repository.reply = leaderboard("NGPLeaderboard", "playerCentricEntries", """{"__typename":"NGPLeaderboard_EntryNotFoundError"}""")
        assertEquals(LeaderboardStatus.ERROR_ENTRY_NOT_FOUND, runBlocking { AroundUserFetcher("lb", 2, user).fetch() }.status)
    }

    @Test
    fun errorsMapToStatuses() {
        // Only a network exception maps to ERROR_NETWORK; an HTTP 500 and an unrelated exception
        // both fall to ERROR_INTERNAL.
        assertEquals(LeaderboardStatus.ERROR_NETWORK, LeaderboardErrors.toStatus(ApolloNetworkException("offline")))
        assertEquals(LeaderboardStatus.ERROR_INTERNAL, LeaderboardErrors.toStatus(ApolloHttpException(500, emptyList(), null, "down")))
        assertEquals(LeaderboardStatus.ERROR_INTERNAL, LeaderboardErrors.toStatus(IllegalStateException()))
        // asLong truncates toward zero, so 42.9 becomes 42 instead of being rounded to 43.
        assertEquals(42L, LeaderboardUtils.asLong(42.9))
    }
}
