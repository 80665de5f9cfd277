/*
 * Holds the Apollo object type descriptor for the schema type named "DirectDownload".
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.ObjectType

/**
 * Represents the entity DirectDownload
 */
public class DirectDownload {
  public companion object {
    public val type: ObjectType = ObjectType("DirectDownload")
  }
}
