/*
 * Declares the Apollo object type NGPStat_ArchivedStatDefinitionError with no interfaces;
 * NoConnectionError() returns that stored instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.ObjectType

public class Device {
  public companion object ParseError {
    public fun NoConnectionError(): ObjectType = type

    public val type: ObjectType = ObjectType(
      "NGPStat_ArchivedStatDefinitionError"
    )
  }
}
