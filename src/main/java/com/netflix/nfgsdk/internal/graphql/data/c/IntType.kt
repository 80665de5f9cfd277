/*
 * Maps the GraphQL Int scalar to kotlin.Int. type() and Schema.type() both return one shared
 * CustomScalarType instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.CustomScalarType

public object IntType {
  private val type: CustomScalarType = CustomScalarType("Int", "kotlin.Int")

  public fun type(): CustomScalarType = type

  public object Schema {
    public fun type(): CustomScalarType = IntType.type()
  }
}
