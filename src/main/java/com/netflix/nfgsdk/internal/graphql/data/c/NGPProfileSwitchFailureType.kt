/*
 * Holds the ObjectType NGPProfileSwitchFailure. type() and Schema.type() return the same instance,
 * which is built on first access.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.ObjectType

public object NGPProfileSwitchFailureType {
  private val type: ObjectType = ObjectType("NGPProfileSwitchFailure")

  public fun type(): ObjectType = type

  public object Schema {
    public fun type(): ObjectType = NGPProfileSwitchFailureType.type()
  }
}
