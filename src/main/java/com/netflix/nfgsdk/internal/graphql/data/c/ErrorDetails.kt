/*
 * Holds the Apollo object type NGPProgress_SlotLimitExceededError, returned by
 * NoConnectionError(). It is one of several NGPProgress error objects in this package that list
 * ErrorOutcome.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.ObjectType

public class ErrorDetails {
  public companion object JSONException {
    public fun NoConnectionError(): ObjectType = type

    /**
     * Schema object NGPProgress_SlotLimitExceededError, declared as implementing ErrorOutcome.type.
     */
    public val type: ObjectType = ObjectType(
      "NGPProgress_SlotLimitExceededError",
      implements = listOf(
        ErrorOutcome.type
      )
    )
  }
}
