/*
 * Fetches up to maxEntries entries of one named leaderboard. It builds a query, runs it through
 * the client obtained from userAgent, and converts the response into a page and a status for
 * LeaderboardEntriesResult. Both methods suspend, so they must be called from a coroutine.
 */
package com.netflix.nfgsdk.internal.leaderboard.b

import com.netflix.android.api.leaderboard.Leaderboards
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.Request

class LeaderboardEntriesFetcher(private val leaderboardName: String, private val maxEntries: Int, private val userAgent: UserAgent) {
    suspend fun fetchEntries(): Leaderboards.LeaderboardEntriesResult {
        val query = Request.ResourceLocationType(leaderboardName, maxEntries)
        val apolloClient = userAgent.NetworkError()

        val response = apolloClient.AuthFailureError(query)
        // The safe calls pass null into the builder whenever a response field is absent.
        val leaderboardResult = JSONException.AuthFailureError.JSONException(
            response.dataAssertNoErrors.ParseError()?.JSONException(),
            response.dataAssertNoErrors.ParseError()?.AuthFailureError()
                ?.ParseError()
        )
        val status = leaderboardResult.NetworkError()
        val page = leaderboardResult.NoConnectionError()
        return Leaderboards.LeaderboardEntriesResult(page, status)
    }

    /**
     * Same result as fetchEntries, under a shorter name.
     */
    suspend fun fetch() = fetchEntries()
}
