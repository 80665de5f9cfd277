/*
 * Union of the four types a set-handle reply may carry, among them the success and moderation
 * error types, built once and returned by type().
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.UnionType

public object UPISetHandleOutcomeType {
  private val type: UnionType = UnionType(
        "UPISetHandleOutcome"
      , UPISetHandleSuccessType.type()
      , DiscreteEventTracked.type
      , UPIHandleModerationErrorType.type()
      , DiscreteAction.type
    )

  public fun type(): UnionType = type
}
