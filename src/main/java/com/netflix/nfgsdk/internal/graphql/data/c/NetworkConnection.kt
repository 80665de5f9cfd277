/*
 * Holds the NGPSSOLoginSuccess object type; the companion's NoConnectionError() returns the same
 * instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.ObjectType

public class NetworkConnection {
  public companion object NoConnectionError {
    public fun NoConnectionError(): ObjectType = type

    public val type: ObjectType = ObjectType("NGPSSOLoginSuccess")
  }
}
