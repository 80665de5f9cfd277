/*
 * Holds the Apollo interface type descriptor for the schema interface "LocalizedString", which
 * NgpLocalizedString declares it implements.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.InterfaceType

public class LocalizedString {
  public companion object {
    public val type: InterfaceType = InterfaceType("LocalizedString")
  }
}
