/*
 * Describes the schema scalar "Boolean" to Apollo as a custom scalar mapped to kotlin.Boolean.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.CustomScalarType

public class BooleanScalar {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("Boolean", "kotlin.Boolean")
  }
}
