/*
 * Holds the ObjectType descriptor for UPIHandle, exposed again through Fields.asType().
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.ObjectType

object UpiHandle {
    val type = ObjectType("UPIHandle")

    object Fields {
        fun asType() = type
    }
}
