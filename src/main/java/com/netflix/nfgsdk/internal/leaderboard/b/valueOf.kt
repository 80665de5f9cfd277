/*
 * Fetches up to maxEntries entries of a named leaderboard with no cursor or direction. ParseError
 * runs a ServerError query through the user agent, checks it with dataAssertNoErrors, and
 * JSONException.NoConnectionError combines two nullable parts of the data into the entries result.
 */
package com.netflix.nfgsdk.internal.leaderboard.b

import com.netflix.nfgsdk.internal.graphql.e.dataAssertNoErrors
import com.netflix.android.api.leaderboard.Leaderboards
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.ServerError

class valueOf(
  private val leaderboardName: String,
  private val maxEntries: Int,
  private val userAgent: UserAgent
) {
  suspend fun ParseError(): Leaderboards.LeaderboardEntriesResult {
    val response = userAgent.NetworkError().AuthFailureError(
      ServerError(leaderboardName, maxEntries)
    )
    // Missing data yields null arguments through the ?. chains, and exceptions from the call are
    // not caught here.
    val data = JSONException.NoConnectionError(
      response.dataAssertNoErrors().NetworkError()?.JSONException(),
      response.dataAssertNoErrors().NetworkError()?.NoConnectionError()?.AuthFailureError()?.AuthFailureError()
    )
    return Leaderboards.LeaderboardEntriesResult(data.NoConnectionError(), data.NetworkError())
  }

  suspend fun fetch() = ParseError()
}
