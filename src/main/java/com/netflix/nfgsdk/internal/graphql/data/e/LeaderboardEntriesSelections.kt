/*
 * Builds the compiled selection tree for reading more entries of one leaderboard. The root
 * ngpLeaderboard(leaderboardName) narrows by __typename to NGPLeaderboard, which selects name and
 * moreEntries(before, last). That field in turn narrows to NGPLeaderboard_EntriesConnection, whose
 * fields come from Request.AuthFailureError(). init assembles the lists innermost first, and
 * selections() returns the root list.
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
import com.netflix.nfgsdk.internal.graphql.data.c.NGPLeaderboardEntriesConnectionType
import com.netflix.nfgsdk.internal.graphql.data.c.LeaderboardOutcome
import com.netflix.nfgsdk.internal.graphql.data.fragment.e.Request

object LeaderboardEntriesSelections {
  /**
   * The connection's own fields are whatever Request.AuthFailureError() returns when this object's
   * init runs; that result is kept for the object's lifetime.
   */
  private val entriesConnectionSelections: List<CompiledSelection>
  /**
   * name is non-null; moreEntries is nullable, and its before and last arguments resolve from
   * operation variables with those same names.
   */
  private val entriesSelections: List<CompiledSelection>
  /**
   * When __typename is anything other than NGPLeaderboard, only __typename matches, and name and
   * moreEntries are not read.
   */
  private val leaderboardSelections: List<CompiledSelection>
  /**
   * Root list with the single ngpLeaderboard field; leaderboardName comes from the operation
   * variable of the same name.
   */
  private val leaderboardField: List<CompiledSelection>

  @JvmStatic
  fun selections(): List<CompiledSelection> = leaderboardField

  /**
   * Children are assigned before the parents that embed them; Kotlin rejects reading these vals
   * before assignment, so any reordering must keep that order.
   */
  init {
    // NGPLeaderboard_EntriesConnection { ...selections }
    entriesConnectionSelections = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = ExtLogger.AuthFailureError.AuthFailureError().notNull()
      )
        .build(),
      CompiledFragment.Builder(
        typeCondition = "NGPLeaderboard_EntriesConnection",
        possibleTypes = listOf("NGPLeaderboard_EntriesConnection")
      )
        .selections(Request.AuthFailureError())
        .build()
    )

    // NGPLeaderboard {
    //   name
    //   moreEntries(before: $before, last: $last) { __typename ... }
    // }
    entriesSelections = listOf(
      CompiledField.Builder(
        name = "name",
        type = IDType.type().notNull()
      )
        .build(),
      CompiledField.Builder(
        name = "moreEntries",
        type = NGPLeaderboardEntriesConnectionType.type()
      )
        .arguments(
          listOf(
            CompiledArgument(
              name = "before",
              value = CompiledVariable("before")
            ),
            CompiledArgument(
              name = "last",
              value = CompiledVariable("last")
            )
          )
        )
        .selections(entriesConnectionSelections)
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
        .selections(entriesSelections)
        .build()
    )

    // ngpLeaderboard(leaderboardName: $leaderboardName) { fragment }
    leaderboardField = listOf(
      CompiledField.Builder(
        name = "ngpLeaderboard",
        type = LeaderboardOutcome.type
      )
        .arguments(
          listOf(
            CompiledArgument(
              name = "leaderboardName",
              value = CompiledVariable("leaderboardName")
            )
          )
        )
        .selections(leaderboardSelections)
        .build()
    )
  }
}
