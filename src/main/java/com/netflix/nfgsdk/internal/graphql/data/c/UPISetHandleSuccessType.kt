/*
 * Holds the UPISetHandleSuccess object type, which is also a member of the set-handle outcome
 * union.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.ObjectType

public object UPISetHandleSuccessType {
  private val type: ObjectType = ObjectType("UPISetHandleSuccess")

  public fun type(): ObjectType = type
}
