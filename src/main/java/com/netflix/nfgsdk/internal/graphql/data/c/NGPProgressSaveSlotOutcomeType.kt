package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.UnionType

public object NGPProgressSaveSlotOutcomeType {
  /**
   * Seven possible members, each reached through its Schema accessor, which returns that object's
   * single stored type instance.
   */
  private val type: UnionType = UnionType(
        "NGPProgress_SaveSlotOutcome"
      , NGPProgressSaveSlotSuccessType.Schema.type()
      , DebugInfoType.Schema.type()
      , StringType.Schema.type()
      , Map_AgeRatingType.Schema.type()
      , ErrorEvaluatedType.Schema.type()
      , AgeRatingType.Schema.type()
      , DefaultOutcomeErrorType.Schema.type()
    )

  public fun type(): UnionType = type

  public object Schema {
    public fun type(): UnionType = NGPProgressSaveSlotOutcomeType.type()
  }
}
