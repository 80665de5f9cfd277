/*
 * Describes the object type "NGPLocalizedString" to Apollo as implementing both
 * LocalizedString.type and Component.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.ObjectType

public class NgpLocalizedString {
  public companion object {
    public val type: ObjectType = ObjectType("NGPLocalizedString", implements = listOf(LocalizedString.type,
        Component.type))
  }
}
