/*
 * Builds the Apollo object type UPIHandleUnavailableError, stored once in type and returned
 * unchanged by AuthFailureError(). DiscreteEvent.kt supplies one of its two interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.ObjectType

public class DiscreteAction {
  public companion object JSONException {
    public fun AuthFailureError(): ObjectType = type

    /**
     * Implements both ErrorOutcome.type and the UPIHandleError interface from DiscreteEvent.
     */
    public val type: ObjectType = ObjectType(
      "UPIHandleUnavailableError",
      implements = listOf(
        ErrorOutcome.type,
        DiscreteEvent.type
      )
    )
  }
}
