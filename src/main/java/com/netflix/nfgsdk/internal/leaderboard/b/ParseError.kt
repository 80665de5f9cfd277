/*
 * Requests the info for one named leaderboard and maps the GraphQL reply to a
 * LeaderboardInfoResult with a status. NoConnectionError runs a Request query through the user
 * agent, checks it with dataAssertNoErrors and hands the nullable NgpLeaderboard from the data to
 * toResult. toResult picks the status from the reply's typename, and only the found case carries a
 * LeaderboardInfoImpl.
 */
package com.netflix.nfgsdk.internal.leaderboard.b

import com.netflix.nfgsdk.internal.graphql.e.dataAssertNoErrors
import com.apollographql.apollo3.exception.ApolloException
import com.netflix.android.api.leaderboard.LeaderboardStatus
import com.netflix.android.api.leaderboard.Leaderboards
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.Request
import com.netflix.nfgsdk.internal.graphql.data.c.getLoggingSchema
import com.netflix.nfgsdk.internal.graphql.data.c.getPlatform
import com.netflix.nfgsdk.internal.leaderboard.d.NetworkError as LeaderboardInfoImpl

class ParseError(
  private val leaderboardName: String,
  private val userAgent: UserAgent
) {
  private val tag = "nf_leaderboard_RequestLeaderboardInfo"

  suspend fun NoConnectionError(): Leaderboards.LeaderboardInfoResult {
    val response = userAgent.NetworkError().AuthFailureError(
      Request(leaderboardName)
    )
    return response.dataAssertNoErrors().NetworkError().toResult()
  }

  private fun Request.NgpLeaderboard?.toResult(): Leaderboards.LeaderboardInfoResult {
    val __typename = this?.AuthFailureError()
    // Both locals are null when the receiver is null, since each is read through ?. calls.
    val schema = this?.NetworkError()?.NoConnectionError()

    try {
      // The typename tells a found leaderboard from an unknown one
      return when (__typename) {
        getPlatform.NetworkError.JSONException().name -> {
          if (schema == null) {
            Leaderboards.LeaderboardInfoResult(
              null,
              LeaderboardStatus.ERROR_UNKNOWN
            )
          } else {
            Leaderboards.LeaderboardInfoResult(
              LeaderboardInfoImpl(this!!.NetworkError()!!.ParseError(), this.NetworkError()!!.NoConnectionError()!!),
              LeaderboardStatus.OK
            )
          }
        }
        getLoggingSchema.AuthFailureError.ParseError().name -> {
          Leaderboards.LeaderboardInfoResult(
            null,
            LeaderboardStatus.ERROR_UNKNOWN_LEADERBOARD
          )
        }
        else -> {
          // Any typename besides the two known ones is logged and reported as ERROR_UNKNOWN.
          Log.NetworkError(tag, "Unknown typename: $__typename")
          Leaderboards.LeaderboardInfoResult(
            null,
            LeaderboardStatus.ERROR_UNKNOWN
          )
        }
      }
    } catch (e: ApolloException) {
      Log.NetworkError(tag, "ApolloException ${e.localizedMessage}")
      return Leaderboards.LeaderboardInfoResult(
        null,
        LeaderboardStatus.ERROR_INTERNAL
      )
    }
  }

  /**
   * Same call and result as NoConnectionError.
   */
  suspend fun fetch() = NoConnectionError()
}
