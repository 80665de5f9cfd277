/*
 * Holds the ObjectType descriptor for PageInfo and returns it from Fields.asType().
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.ObjectType

object PageInfo {
    val type = ObjectType("PageInfo")

    object Fields {
        fun asType() = type
    }
}
