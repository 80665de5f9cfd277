/*
 * Declares the schema object type SSOTokenRenewed with no implemented interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.ObjectType

class SSOTokenRenewed {
  companion object {
    val type: ObjectType = ObjectType("SSOTokenRenewed")
  }
}
