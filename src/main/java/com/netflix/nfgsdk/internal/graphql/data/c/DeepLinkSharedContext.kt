/*
 * Declares the Apollo object type NGPSSOLoginFailure with no interfaces; NoConnectionError()
 * returns the same stored instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.ObjectType

public class DeepLinkSharedContext {
  public companion object ParseError {
    public fun NoConnectionError(): ObjectType = type

    public val type: ObjectType = ObjectType(
      "NGPSSOLoginFailure"
    )
  }
}
