/*
 * Holds one ObjectType named NGPAchievement_Definition. type() and Schema.type() return that same
 * instance, which is built when the object is first accessed.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.ObjectType

public object NGPAchievementDefinitionType {
  private val type: ObjectType = ObjectType("NGPAchievement_Definition")

  public fun type(): ObjectType = type

  public object Schema {
    public fun type(): ObjectType = NGPAchievementDefinitionType.type()
  }
}
