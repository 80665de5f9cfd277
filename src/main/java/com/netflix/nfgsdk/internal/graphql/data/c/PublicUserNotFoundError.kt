/*
 * Declares the schema object type NGPPublicUserNotFoundError as an implementation of the
 * ErrorOutcome type.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.ObjectType

class PublicUserNotFoundError {
  companion object {
    val type: ObjectType = ObjectType(name = "NGPPublicUserNotFoundError",
        implements = listOf(ErrorOutcome.type))
  }
}
