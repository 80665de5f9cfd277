package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.ObjectType

public class Exclusive {
  public companion object {
    /**
     * Schema object NGPProgress_SlotNotFoundError, declared as implementing send.type.
     */
    public val type: ObjectType = ObjectType(
      "NGPProgress_SlotNotFoundError",
      implements = listOf(
        send.type
      )
    )
  }
}
