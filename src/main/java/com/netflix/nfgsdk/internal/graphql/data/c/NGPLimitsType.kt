/*
 * Holds the ObjectType NGPLimits. Schema.type() forwards to type() and returns the same stored
 * instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.ObjectType

public object NGPLimitsType {
  private val type: ObjectType = ObjectType("NGPLimits")

  public fun type(): ObjectType = type

  public object Schema {
    public fun type(): ObjectType = NGPLimitsType.type()
  }
}
