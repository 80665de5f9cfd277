/*
 * Defines the NGPProgress_SaveSlotOutcome union with seven members. These are the save-slot
 * success type, reached through its Schema object, and the type fields of Data, MaturityLevel,
 * JsonSerializer, ErrorDetails, ProgressSnapshotChecksumError and Exclusive.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.UnionType

public object NGPProgressSaveSlotOutcomeType {
  private val type: UnionType = UnionType(
        "NGPProgress_SaveSlotOutcome"
      , NGPProgressSaveSlotSuccessType.Schema.type()
      , Data.type
      , MaturityLevel.type
      , JsonSerializer.type
      , ErrorDetails.type
      , ProgressSnapshotChecksumError.type
      , Exclusive.type
    )

  public fun type(): UnionType = type

  public object Schema {
    public fun type(): UnionType = NGPProgressSaveSlotOutcomeType.type()
  }
}
