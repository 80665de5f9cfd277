/*
 * Declares the Apollo object type FeatureUnavailable, reachable only through the type property.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.ObjectType

public class EventSender {
  public companion object {
    public val type: ObjectType = ObjectType(
      "FeatureUnavailable"
    )
  }
}
