/*
 * Declares the Apollo union type NGPProfileSwitchOutcome over three member object types, exposed
 * by both the type property and ParseError().
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.UnionType

public class ContextType {
  public companion object NetworkError {
    public fun ParseError(): UnionType = type

    public val type: UnionType = UnionType(
      "NGPProfileSwitchOutcome",
      NGPProfileSwitchFailureType.type(),
      NGPProfileType.type(),
      NGPProfileSwitchSuccess.type()
    )
  }
}
