/*
 * Holds the ObjectType SSOTokenNotRenewed, the second member of the SSOTokenRenewalOutcome union.
 * Both accessors return one instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.ObjectType

public object SSOTokenNotRenewedType {
  private val type: ObjectType = ObjectType("SSOTokenNotRenewed")

  public fun type(): ObjectType = type

  public object Schema {
    public fun type(): ObjectType = SSOTokenNotRenewedType.type()
  }
}
