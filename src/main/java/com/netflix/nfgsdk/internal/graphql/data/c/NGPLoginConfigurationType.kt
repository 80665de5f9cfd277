/*
 * Holds the NGPLoginConfiguration object type, built once and returned by type().
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.ObjectType

public object NGPLoginConfigurationType {
  private val type: ObjectType = ObjectType("NGPLoginConfiguration")

  public fun type(): ObjectType = type
}
