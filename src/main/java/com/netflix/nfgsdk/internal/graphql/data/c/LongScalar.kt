/*
 * Describes the schema scalar "Long" to Apollo as a custom scalar mapped to kotlin.Any, so its
 * values are typed as Any on the Kotlin side.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.CustomScalarType

public class LongScalar {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("Long", "kotlin.Any")
  }
}
