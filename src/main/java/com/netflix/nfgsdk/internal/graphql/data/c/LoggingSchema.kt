/*
 * Holds the NGPProgress_Snapshot object type, returned unchanged by the companion's ParseError().
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.ObjectType

public class LoggingSchema {
  public companion object NetworkError {
    public fun ParseError(): ObjectType = type

    public val type: ObjectType = ObjectType("NGPProgress_Snapshot")
  }
}
