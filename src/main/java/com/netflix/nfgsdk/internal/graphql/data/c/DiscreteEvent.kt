/*
 * Declares the interface type UPIHandleError, which the object types of DiscreteAction and
 * DiscreteEventTracked implement.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.InterfaceType

public class DiscreteEvent {
  public companion object {
    public val type: InterfaceType = InterfaceType(
      "UPIHandleError"
    )
  }
}
