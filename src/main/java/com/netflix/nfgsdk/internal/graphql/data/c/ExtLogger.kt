/*
 * Maps the GraphQL String scalar to kotlin.String as a CustomScalarType; AuthFailureError()
 * returns the stored instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.CustomScalarType

public class ExtLogger {
  public companion object AuthFailureError {
    public fun AuthFailureError(): CustomScalarType = type

    public val type: CustomScalarType = CustomScalarType("String", "kotlin.String")
  }
}
