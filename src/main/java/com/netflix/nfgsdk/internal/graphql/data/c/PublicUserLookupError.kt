/*
 * Describes the NGPPublicUserLookupError object type, which lists ErrorOutcome.type as its
 * implemented interface.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.ObjectType

object PublicUserLookupError {
    val type = ObjectType("NGPPublicUserLookupError", implements = listOf(ErrorOutcome.type))

    object Fields {
        fun asType() = type
    }
}
