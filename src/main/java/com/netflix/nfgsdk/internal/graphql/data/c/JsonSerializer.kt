/*
 * Holds the slot conflict error object type; ParseError() returns the same value as type.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.ObjectType

public class JsonSerializer {
  public companion object AuthFailureError {
    public fun ParseError(): ObjectType = type

    public val type: ObjectType = ObjectType("NGPProgress_SlotConflictError")
  }
}
