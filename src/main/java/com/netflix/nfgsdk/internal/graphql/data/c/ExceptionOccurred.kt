package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.ObjectType

public class ExceptionOccurred {
  public companion object {
    /**
     * UPIHandleUnavailable implements send.type, while DebugEvent's UPIHandleAvailable declares no
     * interfaces.
     */
    public val type: ObjectType = ObjectType(
      "UPIHandleUnavailable",
      implements = listOf(
        send.type
      )
    )
  }
}
