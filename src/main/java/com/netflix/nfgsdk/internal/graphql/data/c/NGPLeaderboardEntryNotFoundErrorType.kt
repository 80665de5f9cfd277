/*
 * Holds the ObjectType NGPLeaderboard_EntryNotFoundError, which the NGPLeaderboard_EntryOutcome
 * union lists beside LeaderboardEntry.type. Both accessors share one instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.ObjectType

public object NGPLeaderboardEntryNotFoundErrorType {
  private val type: ObjectType = ObjectType("NGPLeaderboard_EntryNotFoundError")

  public fun type(): ObjectType = type

  public object Schema {
    public fun type(): ObjectType = NGPLeaderboardEntryNotFoundErrorType.type()
  }
}
