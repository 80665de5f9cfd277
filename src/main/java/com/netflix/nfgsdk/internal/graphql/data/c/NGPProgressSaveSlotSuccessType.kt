/*
 * Holds the ObjectType NGPProgress_SaveSlotSuccess, the first member of the save-slot outcome
 * union. Both accessors return one instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.ObjectType

public object NGPProgressSaveSlotSuccessType {
  private val type: ObjectType = ObjectType("NGPProgress_SaveSlotSuccess")

  public fun type(): ObjectType = type

  public object Schema {
    public fun type(): ObjectType = NGPProgressSaveSlotSuccessType.type()
  }
}
