/*
 * Holds the NGPPublicUser object type, which the identity outcome lookups return.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.ObjectType

public class NgpPublicUser {
  public companion object {
    public val type: ObjectType = ObjectType("NGPPublicUser")
  }
}
