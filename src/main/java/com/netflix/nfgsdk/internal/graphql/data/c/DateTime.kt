/*
 * Declares the DateTime custom scalar, mapped to kotlin.Any, and returns that descriptor from
 * Fields.asType().
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.CustomScalarType

object DateTime {
    val type = CustomScalarType("DateTime", "kotlin.Any")

    object Fields {
        fun asType() = type
    }
}
