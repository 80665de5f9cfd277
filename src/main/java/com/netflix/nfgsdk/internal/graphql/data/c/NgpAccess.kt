/*
 * Describes the object type "NGPAccess" to Apollo, declared as implementing the interface held by
 * Component.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.ObjectType

public class NgpAccess {
  public companion object {
    public val type: ObjectType = ObjectType("NGPAccess", implements = listOf(Component.type))
  }
}
