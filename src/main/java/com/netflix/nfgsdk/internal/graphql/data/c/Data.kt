/*
 * Holds the Apollo ObjectType for NGPProgress_SizeLimitExceededError; ParseError() returns the
 * same instance that the type property built once when the companion initialized.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.ObjectType

public class Data {
  public companion object ParseError {
    public fun ParseError(): ObjectType = type

    /**
     * Schema object NGPProgress_SizeLimitExceededError, declared as implementing ErrorOutcome.type.
     */
    public val type: ObjectType = ObjectType(
      "NGPProgress_SizeLimitExceededError",
      implements = listOf(
        ErrorOutcome.type
      )
    )
  }
}
