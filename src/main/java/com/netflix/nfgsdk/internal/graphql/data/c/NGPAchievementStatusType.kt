/*
 * Defines the NGPAchievement_Status union with two members, NgpAchievementUnlocked.type and the
 * NGPAchievement_Locked object type. type() and Schema.type() share one instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.UnionType

public object NGPAchievementStatusType {
  private val type: UnionType = UnionType(
        "NGPAchievement_Status"
      , NgpAchievementUnlocked.type
      , NGPAchievementLockedType.Schema.type()
    )

  public fun type(): UnionType = type

  public object Schema {
    public fun type(): UnionType = NGPAchievementStatusType.type()
  }
}
