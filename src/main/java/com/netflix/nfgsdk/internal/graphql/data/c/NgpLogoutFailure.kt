/*
 * Holds the Apollo object type descriptor for the schema type "NGPLogoutFailure".
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.ObjectType

public class NgpLogoutFailure {
  public companion object {
    public val type: ObjectType = ObjectType("NGPLogoutFailure")
  }
}
