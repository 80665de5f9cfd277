/*
 * Describes a GraphQL query that fetches the current player's entry on one leaderboard, chosen by
 * name. It wires into Apollo the same way: constants supply text, id and name, serializeVariables
 * writes leaderboardName, and adapter() parses the reply into nested Data classes. The data is
 * reached through the path ngpLeaderboard, then onNGPLeaderboard, then currentPlayerEntry, then
 * leaderboardEntry. Each step can be null.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.GameSdkVersion
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntry
import java.io.IOException

/**
 * leaderboardName fills the required $leaderboardName argument of ngpLeaderboard.
 */
data class JSONException(
  val leaderboardName: String,
) : Query<JSONException.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      = com.netflix.nfgsdk.internal.graphql.data.d.ServerError.JSONException(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> =
      com.netflix.nfgsdk.internal.graphql.data.d.ResourceLocationType.NoConnectionError.obj()

  override fun rootField(): CompiledField {
    val builder = CompiledField.Builder(
      name = "data",
      type = GameSdkVersion.NetworkError.AuthFailureError()
    )
    return builder.selections(com.netflix.nfgsdk.internal.graphql.data.e.Leaderboard.leaderboardField).build()
  }

  // String form carries the operation's own name rather than the class name.
  override fun toString(): String =
      "LeaderboardCurrentPlayerEntryQuery(leaderboardName=$leaderboardName)"

  data class Data(
    val ngpLeaderboard: NgpLeaderboard?,
  ) : Query.Data

  /**
   * onNGPLeaderboard is filled only when __typename is NGPLeaderboard; any other concrete type
   * leaves it null.
   */
  data class NgpLeaderboard(
    val __typename: String,
    val onNGPLeaderboard: OnNGPLeaderboard?,
  )

  data class OnNGPLeaderboard(
    val name: String,
    val currentPlayerEntry: CurrentPlayerEntry?,
  )

  /**
   * leaderboardEntry holds position, rank, statValue and the player's public handle from the
   * fragment.
   */
  data class CurrentPlayerEntry(
    val __typename: String,
    val leaderboardEntry: LeaderboardEntry?,
  )

  companion object {
    const val OPERATION_ID: String =
        "492ded3b0a721d76dac886d48d6783959a68bb35d44fc26111f092d8cae65a4c"

    /**
     * Both fragment definitions follow the operation because leaderboardEntry spreads publicUser,
     * so dropping either makes the document invalid.
     */
    val OPERATION_DOCUMENT: String =
        "query LeaderboardCurrentPlayerEntry(\$leaderboardName: ID!) { ngpLeaderboard(leaderboardName: \$leaderboardName) { __typename ... on NGPLeaderboard { name currentPlayerEntry { __typename ...leaderboardEntry } } } }  fragment publicUser on NGPPlayer { id publicIdentity { __typename handle { fullHandle } } }  fragment leaderboardEntry on NGPLeaderboard_Entry { position rank statValue player { __typename ...publicUser } }"

    const val OPERATION_NAME: String = "LeaderboardCurrentPlayerEntry"
  }
}
