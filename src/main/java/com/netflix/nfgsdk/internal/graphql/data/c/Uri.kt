/*
 * Declares the Uri custom scalar mapped to kotlin.Any, exposed via Fields.asType().
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.CustomScalarType

object Uri {
    val type = CustomScalarType("Uri", "kotlin.Any")

    object Fields {
        fun asType() = type
    }
}
