/*
 * Declares the Apollo object type UPIHandleAvailable with no interfaces; ParseError() returns that
 * same stored instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.ObjectType

public class DebugEvent {
  public companion object ParseError {
    public fun ParseError(): ObjectType = type

    public val type: ObjectType = ObjectType(
      "UPIHandleAvailable"
    )
  }
}
