package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.ObjectType

public class NgpLimitsExceededError {
  public companion object {
    /**
     * Object type carrying only its schema name, the limits member that names an exceeded limit.
     */
    public val type: ObjectType = ObjectType("NGPLimitsExceededError")
  }
}
