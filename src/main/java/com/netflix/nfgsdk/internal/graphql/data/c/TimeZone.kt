/*
 * Holds the TimeZone interface type as a single companion value.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.InterfaceType

public class TimeZone {
  public companion object {
    public val type: InterfaceType = InterfaceType("TimeZone")
  }
}
