/*
 * Declares the object type named Query as an Apollo ObjectType; AuthFailureError() returns the
 * stored instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.ObjectType

public class GameSdkVersion {
  public companion object NetworkError {
    public fun AuthFailureError(): ObjectType = type

    public val type: ObjectType = ObjectType(
      "Query"
    )
  }
}
