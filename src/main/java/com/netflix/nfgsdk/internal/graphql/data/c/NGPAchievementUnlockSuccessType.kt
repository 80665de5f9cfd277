/*
 * Holds the ObjectType NGPAchievement_UnlockSuccess. It is built once and returned by both type()
 * and Schema.type().
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.ObjectType

public object NGPAchievementUnlockSuccessType {
  private val type: ObjectType = ObjectType("NGPAchievement_UnlockSuccess")

  public fun type(): ObjectType = type

  public object Schema {
    public fun type(): ObjectType = NGPAchievementUnlockSuccessType.type()
  }
}
