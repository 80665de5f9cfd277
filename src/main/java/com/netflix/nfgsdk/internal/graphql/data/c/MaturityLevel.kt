/*
 * Holds the NGPProgress_ValidationError object type, returned unchanged by the companion's
 * AuthFailureError().
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.ObjectType

public class MaturityLevel {
  public companion object NetworkError {
    public fun AuthFailureError(): ObjectType = type

    public val type: ObjectType = ObjectType("NGPProgress_ValidationError")
  }
}
