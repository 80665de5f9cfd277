/*
 * Declares the UPIHandleModerationError object type as implementing two interfaces,
 * ErrorOutcome.type and DiscreteEvent.type. type() and Schema.type() return the single stored
 * instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.ObjectType

public object UPIHandleModerationErrorType {
  private val type: ObjectType = ObjectType(
        "UPIHandleModerationError"
      , implements = listOf(
          ErrorOutcome.type
        , DiscreteEvent.type
        )
    )

  public fun type(): ObjectType = type

  public object Schema {
    public fun type(): ObjectType = UPIHandleModerationErrorType.type()
  }
}
