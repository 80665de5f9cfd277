/*
 * Holds only the schema object type ConsumerCountry, declared as implementing the TimeZone type.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.ObjectType

class ConsumerCountry {
  companion object {
    val type: ObjectType = ObjectType(name = "ConsumerCountry",
        implements = listOf(TimeZone.type))
  }
}
