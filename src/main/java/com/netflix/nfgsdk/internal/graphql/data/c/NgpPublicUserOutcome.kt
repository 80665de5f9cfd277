/*
 * Describes the union "NGPPublicUserOutcome" to Apollo with three members: NgpPublicUser.type,
 * PublicUserNotFoundError.type and PublicUserLookupError.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.UnionType

public class NgpPublicUserOutcome {
  public companion object {
    public val type: UnionType = UnionType("NGPPublicUserOutcome", NgpPublicUser.type,
        PublicUserNotFoundError.type, PublicUserLookupError.type)
  }
}
