/*
 * Declares the Apollo object type NGPSdkConfig with no interfaces; ParseError() returns that
 * stored instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.ObjectType

public class DeviceLocale {
  public companion object NetworkError {
    public fun ParseError(): ObjectType = type

    public val type: ObjectType = ObjectType(
      "NGPSdkConfig"
    )
  }
}
