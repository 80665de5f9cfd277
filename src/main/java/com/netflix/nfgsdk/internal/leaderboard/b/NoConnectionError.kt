/*
 * Fetches one more page of a leaderboard's entries from a cursor, picking one of two GraphQL
 * queries by fetch direction. AuthFailureError routes to fetchValues or fetchValueOf, each of
 * which runs its query through the user agent, checks the response with dataAssertNoErrors and
 * passes two nullable parts of the data to JSONException.NoConnectionError. The page it returns
 * supplies both arguments of LeaderboardEntriesResult.
 */
package com.netflix.nfgsdk.internal.leaderboard.b

import com.netflix.nfgsdk.internal.graphql.e.dataAssertNoErrors
import com.netflix.android.api.common.FetchDirection
import com.netflix.android.api.leaderboard.Leaderboards
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardQuery as values
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery as ValueOfQuery
import com.netflix.nfgsdk.internal.leaderboard.d.NoConnectionError as LeaderboardEntriesResponse

class NoConnectionError(
  private val leaderboardName: String,
  private val cursor: String,
  private val maxEntries: Int,
  private val direction: FetchDirection,
  private val userAgent: UserAgent
) {

  suspend fun AuthFailureError(): Leaderboards.LeaderboardEntriesResult {
    // AFTER uses the values query, every other direction the valueOf query
    val leaderboardPage =
      if (direction == FetchDirection.AFTER) fetchValues() else fetchValueOf()

    return Leaderboards.LeaderboardEntriesResult(
      leaderboardPage.NoConnectionError(),
      leaderboardPage.NetworkError()
    )
  }

  private suspend fun fetchValues(): LeaderboardEntriesResponse {
    val response = userAgent.NetworkError().AuthFailureError(
      values(leaderboardName, maxEntries, cursor)
    )

    // Nothing here catches exceptions, so anything thrown by the query call or dataAssertNoErrors
    // reaches the caller, while missing data only turns into null arguments through the ?. chains.
    return JSONException.NoConnectionError(
      response.dataAssertNoErrors().ParseError()?.ParseError(),
      response.dataAssertNoErrors().ParseError()?.AuthFailureError()?.AuthFailureError()?.NetworkError()
    )
  }

  private suspend fun fetchValueOf(): LeaderboardEntriesResponse {
    val response = userAgent.NetworkError().AuthFailureError(
      ValueOfQuery(leaderboardName, maxEntries, cursor)
    )

    // Same shape as fetchValues, but this query's data exposes its page through AuthFailureError()
    // rather than ParseError(), so both accessor chains differ.
    return JSONException.NoConnectionError(
      response.dataAssertNoErrors().AuthFailureError()?.NoConnectionError(),
      response.dataAssertNoErrors().AuthFailureError()?.NetworkError()?.ParseError()?.NetworkError()
    )
  }

  /**
   * Same call and result as AuthFailureError.
   */
  suspend fun fetch() = AuthFailureError()
}
