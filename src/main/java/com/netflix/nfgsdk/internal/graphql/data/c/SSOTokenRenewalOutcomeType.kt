/*
 * Defines the SSOTokenRenewalOutcome union from SSOTokenRenewed.type and the SSOTokenNotRenewed
 * object type. type() and Schema.type() return the same UnionType.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.UnionType

public object SSOTokenRenewalOutcomeType {
  private val type: UnionType = UnionType(
        "SSOTokenRenewalOutcome"
      , SSOTokenRenewed.type
      , SSOTokenNotRenewedType.Schema.type()
    )

  public fun type(): UnionType = type

  public object Schema {
    public fun type(): UnionType = SSOTokenRenewalOutcomeType.type()
  }
}
