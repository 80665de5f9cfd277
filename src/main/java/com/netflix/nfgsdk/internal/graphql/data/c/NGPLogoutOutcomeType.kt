/*
 * Defines the NGPLogoutOutcome union from NgpLogoutSuccess.type and NgpLogoutFailure.type. type()
 * and Schema.type() return one shared UnionType.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.UnionType

public object NGPLogoutOutcomeType {
  private val type: UnionType = UnionType(
        "NGPLogoutOutcome"
      , NgpLogoutSuccess.type
      , NgpLogoutFailure.type
    )

  public fun type(): UnionType = type

  public object Schema {
    public fun type(): UnionType = NGPLogoutOutcomeType.type()
  }
}
