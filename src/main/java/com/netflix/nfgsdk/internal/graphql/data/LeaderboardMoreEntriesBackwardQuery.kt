/*
 * Describes one GraphQL query for the Apollo Kotlin runtime that fetches an earlier page of a
 * named leaderboard's entries, moving backward from a cursor. The three constructor fields become
 * the $leaderboardName, $last and $before variables that serializeVariables writes. The reply is
 * parsed through the adapter into Data, whose nesting follows the query text: an optional
 * leaderboard, then its NGPLeaderboard branch, then the entries connection.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.GameSdkVersion

/**
 * leaderboardName is sent as the required ID! variable. The query declares last and before without
 * "!", so either may be null.
 */
data class LeaderboardMoreEntriesBackwardQuery(
    val leaderboardName: String,
    val last: Int?,
    val before: String?,
) : Query<LeaderboardMoreEntriesBackwardQuery.Data> {
  override fun adapter(): Adapter<Data> =
      com.netflix.nfgsdk.internal.graphql.data.d.EventSender.ParseError.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    com.netflix.nfgsdk.internal.graphql.data.d.TimeoutError
        .NetworkError(writer, customScalarAdapters, this)
  }

  override fun rootField(): CompiledField =
      CompiledField.Builder(
              name = "data",
              type = GameSdkVersion.NetworkError.AuthFailureError(),
          )
          .selections(com.netflix.nfgsdk.internal.graphql.data.e.LeaderboardEntriesSelections.selections())
          .build()

  /**
   * Four fragments follow the operation on a single line, and trim() strips only the outer
   * whitespace of the raw string. Each ${'$'} inserts a literal dollar sign, so Kotlin does not
   * read $last as a template.
   */
  override fun document(): String =
      """
      query LeaderboardMoreEntriesBackward(${'$'}leaderboardName: ID!, ${'$'}last: Int, ${'$'}before: String) { ngpLeaderboard(leaderboardName: ${'$'}leaderboardName) { __typename ... on NGPLeaderboard { name moreEntries(last: ${'$'}last, before: ${'$'}before) { __typename ...leaderboardEntries } } } }  fragment pageInfo on PageInfo { hasNextPage hasPreviousPage startCursor endCursor }  fragment publicUser on NGPPlayer { id publicIdentity { __typename handle { fullHandle } } }  fragment leaderboardEntry on NGPLeaderboard_Entry { position rank statValue player { __typename ...publicUser } }  fragment leaderboardEntries on NGPLeaderboard_EntriesConnection { pageInfo { __typename ...pageInfo } edges { node { __typename ...leaderboardEntry } } }""".trim()

  override fun id(): String = "81aa98fbcea810b200f7b4ef5be8550b2a16eece1f1f0cdec510c11b4f674dfb"

  override fun name(): String = "LeaderboardMoreEntriesBackward"

  companion object

  data class Data(val ngpLeaderboard: NgpLeaderboard?) : Query.Data

  /**
   * __typename is requested so the concrete type can be checked, and onNGPLeaderboard carries the
   * fields of the "... on NGPLeaderboard" branch, which is why it is nullable.
   */
  data class NgpLeaderboard(
      val __typename: String,
      val onNGPLeaderboard: OnNGPLeaderboard?,
  )

  data class OnNGPLeaderboard(
      val name: String,
      val moreEntries: MoreEntries?,
  )

  /**
   * The page's pageInfo and edges arrive through the leaderboardEntries fragment. That fragment is
   * non-null here, even though moreEntries itself may be null.
   */
  data class MoreEntries(
      val __typename: String,
      val leaderboardEntries: com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries,
  )
}
