package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.ObjectType

public class Data {
  public companion object {
    /**
     * Schema object NGPProgress_SizeLimitExceededError, declared as implementing send.type.
     */
    public val type: ObjectType = ObjectType(
      "NGPProgress_SizeLimitExceededError",
      implements = listOf(
        send.type
      )
    )
  }
}
