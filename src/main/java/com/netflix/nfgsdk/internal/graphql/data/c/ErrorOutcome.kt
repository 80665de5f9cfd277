/*
 * Holds the Apollo interface type descriptor for the schema interface "ErrorOutcome".
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.InterfaceType

public class ErrorOutcome {
  public companion object {
    public val type: InterfaceType = InterfaceType("ErrorOutcome")
  }
}
