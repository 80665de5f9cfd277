/*
 * Declares the schema union NGPProgress_FetchSlotOutcome with three member types: InputKind,
 * Exclusive and MaturityLevel.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.UnionType

class ProgressFetchSlotOutcome {
  companion object {
    val type: UnionType = UnionType("NGPProgress_FetchSlotOutcome", InputKind.type,
        Exclusive.type, MaturityLevel.type)
  }
}
