/*
 * Defines the NGPAchievement_MarkAsReadOutcome union with three members:
 * NgpAchievementMarkAsReadSuccess.type and the unknown-achievement and achievement-locked error
 * types, both reached through their Schema objects. Building it first initializes those error
 * objects.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.UnionType

public object NGPAchievementMarkAsReadOutcomeType {
  private val type: UnionType = UnionType(
        "NGPAchievement_MarkAsReadOutcome"
      , NgpAchievementMarkAsReadSuccess.type
      , NGPAchievementUnknownAchievementErrorType.Schema.type()
      , NGPAchievementAchievementLockedErrorType.Schema.type()
    )

  public fun type(): UnionType = type

  public object Schema {
    public fun type(): UnionType = NGPAchievementMarkAsReadOutcomeType.type()
  }
}
