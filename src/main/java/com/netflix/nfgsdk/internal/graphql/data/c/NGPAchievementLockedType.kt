/*
 * Holds the ObjectType NGPAchievement_Locked, which type() and Schema.type() share.
 * NGPAchievementStatusType lists it as one of its two union members.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.ObjectType

public object NGPAchievementLockedType {
  private val type: ObjectType = ObjectType("NGPAchievement_Locked")

  public fun type(): ObjectType = type

  public object Schema {
    public fun type(): ObjectType = NGPAchievementLockedType.type()
  }
}
