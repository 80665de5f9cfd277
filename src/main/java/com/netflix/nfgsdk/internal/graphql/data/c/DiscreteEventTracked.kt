/*
 * Builds the Apollo object type UPIHandleValidationError once, in the companion's type property.
 * ParseError() returns that same instance, so callers that compare by identity see one object.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.ObjectType

public class DiscreteEventTracked {
  public companion object JSONException {
    public fun ParseError(): ObjectType = type

    /**
     * Same two interfaces as DiscreteAction: ErrorOutcome.type and DiscreteEvent's UPIHandleError.
     */
    public val type: ObjectType = ObjectType(
      "UPIHandleValidationError",
      implements = listOf(
        ErrorOutcome.type,
        DiscreteEvent.type
      )
    )
  }
}
