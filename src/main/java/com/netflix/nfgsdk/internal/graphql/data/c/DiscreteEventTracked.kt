package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.ObjectType

public class DiscreteEventTracked {
  public companion object {
    /**
     * Same two interfaces as DiscreteAction: send.type and DiscreteEvent's UPIHandleError.
     */
    public val type: ObjectType = ObjectType(
      "UPIHandleValidationError",
      implements = listOf(
        send.type,
        DiscreteEvent.type
      )
    )
  }
}
