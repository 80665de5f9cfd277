/*
 * Holds the Apollo object type NGPProgress_SlotNotFoundError, returned by NetworkError(). Like
 * Data and ErrorDetails, it lists ErrorOutcome.type as its only interface.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.ObjectType

public class Exclusive {
  public companion object ParseError {
    public fun NetworkError(): ObjectType = type

    /**
     * Schema object NGPProgress_SlotNotFoundError, declared as implementing ErrorOutcome.type.
     */
    public val type: ObjectType = ObjectType(
      "NGPProgress_SlotNotFoundError",
      implements = listOf(
        ErrorOutcome.type
      )
    )
  }
}
