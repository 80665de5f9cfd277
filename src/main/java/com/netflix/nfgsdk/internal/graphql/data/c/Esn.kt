/*
 * Declares the Apollo object type NGPSignupRequired; only the type property exposes it.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.ObjectType

public class Esn {
  public companion object {
    public val type: ObjectType = ObjectType(
      "NGPSignupRequired"
    )
  }
}
