/*
 * Holds the Apollo object type descriptor for the schema type "NGPAccessDeniedError".
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.ObjectType

public class NgpAccessDeniedError {
  public companion object {
    public val type: ObjectType = ObjectType("NGPAccessDeniedError")
  }
}
