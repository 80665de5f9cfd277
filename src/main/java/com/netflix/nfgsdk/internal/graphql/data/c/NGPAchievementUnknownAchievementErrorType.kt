/*
 * Holds the ObjectType NGPAchievement_UnknownAchievementError. type() and Schema.type() return one
 * instance, which the mark-as-read outcome union includes as a member.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.ObjectType

public object NGPAchievementUnknownAchievementErrorType {
  private val type: ObjectType = ObjectType("NGPAchievement_UnknownAchievementError")

  public fun type(): ObjectType = type

  public object Schema {
    public fun type(): ObjectType = NGPAchievementUnknownAchievementErrorType.type()
  }
}
