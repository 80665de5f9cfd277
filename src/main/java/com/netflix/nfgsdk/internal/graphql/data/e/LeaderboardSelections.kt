/*
 * Builds the compiled selection tree for reading one leaderboard's summary.
 * ngpLeaderboard(leaderboardName) narrows by __typename to NGPLeaderboard and reads its name and
 * totalPlayerEntries. The lists are assembled innermost first in init, and selections() returns
 * the root.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.c.ExtLogger
import com.netflix.nfgsdk.internal.graphql.data.c.IDType
import com.netflix.nfgsdk.internal.graphql.data.c.IntType
import com.netflix.nfgsdk.internal.graphql.data.c.LeaderboardOutcome

object LeaderboardSelections {
  /**
   * name is non-null, while totalPlayerEntries has no notNull wrapper, so a missing count is
   * accepted as null.
   */
  private val leaderboardFragmentSelections: List<CompiledSelection>
  /**
   * Only a __typename of NGPLeaderboard brings in name and totalPlayerEntries; any other result
   * type matches just __typename.
   */
  private val leaderboardSelections: List<CompiledSelection>
  /**
   * The root field takes one argument, leaderboardName, bound to the operation variable with that
   * name.
   */
  private val leaderboardField: List<CompiledSelection>

  @JvmStatic
  fun selections(): List<CompiledSelection> = leaderboardField

  /**
   * Order is inner-first, because each list is passed to the builder of the next.
   */
  init {
    // NGPLeaderboard { name totalPlayerEntries }
    leaderboardFragmentSelections = listOf(
      CompiledField.Builder(
        name = "name",
        type = IDType.type().notNull()
      )
        .build(),
      CompiledField.Builder(
        name = "totalPlayerEntries",
        type = IntType.type()
      )
        .build()
    )

    // ngpLeaderboard { __typename ... on NGPLeaderboard }
    leaderboardSelections = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = ExtLogger.AuthFailureError.AuthFailureError().notNull()
      )
        .build(),
      CompiledFragment.Builder(
        typeCondition = "NGPLeaderboard",
        possibleTypes = listOf("NGPLeaderboard")
      )
        .selections(leaderboardFragmentSelections)
        .build()
    )

    // ngpLeaderboard(leaderboardName: $leaderboardName) { fragment }
    leaderboardField = listOf(
      CompiledField.Builder(
        name = "ngpLeaderboard",
        type = LeaderboardOutcome.type
      )
        .arguments(listOf(CompiledArgument("leaderboardName", CompiledVariable("leaderboardName"))))
        .selections(leaderboardSelections)
        .build()
    )
  }
}
