/*
 * Holds the UPIConfiguration object type; Fields.asType() returns the same instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.ObjectType

object LoggingEnvelope {
    val type = ObjectType("UPIConfiguration")

    object Fields {
        fun asType() = type
    }
}
