/*
 * Defines the NGPLeaderboard_EntryOutcome union with two members, LeaderboardEntry.type and the
 * entry-not-found error type reached through its Schema object. type() and Schema.type() share
 * this union.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.UnionType

public object NGPLeaderboardEntryOutcomeType {
  private val type: UnionType = UnionType(
        "NGPLeaderboard_EntryOutcome"
      , LeaderboardEntry.type
      , NGPLeaderboardEntryNotFoundErrorType.Schema.type()
    )

  public fun type(): UnionType = type

  public object Schema {
    public fun type(): UnionType = NGPLeaderboardEntryOutcomeType.type()
  }
}
