/*
 * Union of the access and access-denied error types, built once and returned by type().
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.UnionType

public object NGPCheckAccessOutcomeType {
  private val type: UnionType = UnionType("NGPCheckAccessOutcome", NgpAccess.type, NgpAccessDeniedError.type)

  public fun type(): UnionType = type
}
