/*
 * Holds the Apollo object type descriptor for the schema type "NGPAndroidSdkConfig".
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.ObjectType

public class NgpAndroidSdkConfig {
  public companion object {
    public val type: ObjectType = ObjectType("NGPAndroidSdkConfig")
  }
}
