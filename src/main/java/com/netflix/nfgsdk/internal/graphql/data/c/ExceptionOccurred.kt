/*
 * Builds the Apollo object type UPIHandleUnavailable once, and AuthFailureError() returns the
 * stored instance. It differs from DiscreteAction's UPIHandleUnavailableError, which also lists
 * DiscreteEvent.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.ObjectType

public class ExceptionOccurred {
  public companion object AuthFailureError {
    public fun AuthFailureError(): ObjectType = type

    /**
     * UPIHandleUnavailable implements ErrorOutcome.type, while DebugEvent's UPIHandleAvailable declares no
     * interfaces.
     */
    public val type: ObjectType = ObjectType(
      "UPIHandleUnavailable",
      implements = listOf(
        ErrorOutcome.type
      )
    )
  }
}
