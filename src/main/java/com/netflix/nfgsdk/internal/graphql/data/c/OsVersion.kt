/*
 * Holds the NGPStat_StatValueNotFoundError object type, returned unchanged by the companion's
 * NoConnectionError().
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.ObjectType

public class OsVersion {
  public companion object JSONException {
    public fun NoConnectionError(): ObjectType = type

    public val type: ObjectType = ObjectType("NGPStat_StatValueNotFoundError")
  }
}
