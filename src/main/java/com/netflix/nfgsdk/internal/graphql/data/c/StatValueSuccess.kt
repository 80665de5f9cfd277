/*
 * Holds the ObjectType for NGPStat_StatValueSuccess, one member of the StatValueOutcome union.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.ObjectType

object StatValueSuccess {
    val type = ObjectType("NGPStat_StatValueSuccess")

    object Fields {
        fun asType() = type
    }
}
