/*
 * Declares the Apollo object type NGPProgress_Slot with no interfaces, unlike the NGPProgress
 * error objects; AuthFailureError() returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.ObjectType

public class InputKind {
  public companion object AuthFailureError {
    public fun AuthFailureError(): ObjectType = type

    public val type: ObjectType = ObjectType(
      "NGPProgress_Slot"
    )
  }
}
