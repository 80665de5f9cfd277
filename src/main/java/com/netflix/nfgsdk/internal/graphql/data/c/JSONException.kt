/*
 * Declares the object type Account implementing TimeZone.type, shared with Event's
 * UPIHandleConfiguration; ParseError() returns the stored instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.ObjectType

public class JSONException {
  public companion object NetworkError {
    public fun ParseError(): ObjectType = type

    public val type: ObjectType = ObjectType(
      "Account",
      implements = listOf(
        TimeZone.type
      )
    )
  }
}
