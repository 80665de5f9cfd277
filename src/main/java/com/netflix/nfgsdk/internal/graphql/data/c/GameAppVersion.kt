/*
 * Declares the Apollo object type PushDeviceInfoOutput with no interfaces; NetworkError() returns
 * that stored instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.ObjectType

public class GameAppVersion {
  public companion object NoConnectionError {
    public fun NetworkError(): ObjectType = type

    public val type: ObjectType = ObjectType(
      "PushDeviceInfoOutput"
    )
  }
}
