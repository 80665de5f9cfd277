/*
 * Maps the GraphQL ID scalar to kotlin.String. type() and Schema.type() both return the same
 * CustomScalarType instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.CustomScalarType

public object IDType {
  private val type: CustomScalarType = CustomScalarType("ID", "kotlin.String")

  public fun type(): CustomScalarType = type

  public object Schema {
    public fun type(): CustomScalarType = IDType.type()
  }
}
