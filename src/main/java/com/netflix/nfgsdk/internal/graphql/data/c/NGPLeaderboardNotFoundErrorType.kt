/*
 * Holds the ObjectType NGPLeaderboard_NotFoundError. type() returns the stored instance, and
 * Schema.type() forwards to type().
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.ObjectType

public object NGPLeaderboardNotFoundErrorType {
  private val type: ObjectType = ObjectType("NGPLeaderboard_NotFoundError")

  public fun type(): ObjectType = type

  public object Schema {
    public fun type(): ObjectType = NGPLeaderboardNotFoundErrorType.type()
  }
}
