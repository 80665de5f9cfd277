/*
 * Holds the ObjectType NGPProgress_DeleteSlotSuccess, the first member of the delete-slot outcome
 * union. Both accessors return one instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.ObjectType

public object NGPProgressDeleteSlotSuccessType {
  private val type: ObjectType = ObjectType("NGPProgress_DeleteSlotSuccess")

  public fun type(): ObjectType = type

  public object Schema {
    public fun type(): ObjectType = NGPProgressDeleteSlotSuccessType.type()
  }
}
