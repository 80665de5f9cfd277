/*
 * Defines the NGPProgress_DeleteSlotOutcome union with four members. The delete-slot success type
 * comes through its Schema object, followed by JsonSerializer.type, MaturityLevel.type and
 * Exclusive.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.UnionType

public object NGPProgressDeleteSlotOutcomeType {
  private val type: UnionType = UnionType(
        "NGPProgress_DeleteSlotOutcome"
      , NGPProgressDeleteSlotSuccessType.Schema.type()
      , JsonSerializer.type
      , MaturityLevel.type
      , Exclusive.type
    )

  public fun type(): UnionType = type

  public object Schema {
    public fun type(): UnionType = NGPProgressDeleteSlotOutcomeType.type()
  }
}
