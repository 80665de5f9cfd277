/*
 * Holds the ObjectType NGPProfile, built with an explicit empty list as its second constructor
 * argument. Both accessors return it.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.ObjectType

public object NGPProfileType {
  private val type: ObjectType = ObjectType(
        "NGPProfile"
      , listOf()
    )

  public fun type(): ObjectType = type

  public object Schema {
    public fun type(): ObjectType = NGPProfileType.type()
  }
}
