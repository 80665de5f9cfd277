/*
 * Holds the ObjectType descriptor for TestAllocation, returned unchanged by Fields.asType().
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.ObjectType

object TestAllocation {
    val type = ObjectType("TestAllocation")

    object Fields {
        fun asType() = type
    }
}
