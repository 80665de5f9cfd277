/*
 * Declares the object type UPIHandleConfiguration implementing TimeZone.type, the same interface
 * that JSONException's Account lists.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.ObjectType

public class Event {
  public companion object {
    public val type: ObjectType = ObjectType(
      "UPIHandleConfiguration",
      implements = listOf(
        TimeZone.type
      )
    )
  }
}
