/*
 * Holds the ObjectType NGPLeaderboard_EntriesConnection. Schema.type() forwards to type(), so both
 * return the same instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.ObjectType

public object NGPLeaderboardEntriesConnectionType {
  private val type: ObjectType = ObjectType("NGPLeaderboard_EntriesConnection")

  public fun type(): ObjectType = type

  public object Schema {
    public fun type(): ObjectType = NGPLeaderboardEntriesConnectionType.type()
  }
}
