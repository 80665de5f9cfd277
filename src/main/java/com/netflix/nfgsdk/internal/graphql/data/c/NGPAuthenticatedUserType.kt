/*
 * Declares the NGPAuthenticatedUser object type as implementing the interface held in Node.type.
 * type() and Schema.type() return this one instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.ObjectType

public object NGPAuthenticatedUserType {
  private val type: ObjectType = ObjectType(
        "NGPAuthenticatedUser"
      , implements = listOf(
          Node.type
        )
    )

  public fun type(): ObjectType = type

  public object Schema {
    public fun type(): ObjectType = NGPAuthenticatedUserType.type()
  }
}
