/*
 * Holds the leaderboard entries edge object type, built once and returned by type().
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.ObjectType

public object NGPLeaderboardEntriesEdgeType {
  private val type: ObjectType = ObjectType("NGPLeaderboard_EntriesEdge")

  public fun type(): ObjectType = type
}
