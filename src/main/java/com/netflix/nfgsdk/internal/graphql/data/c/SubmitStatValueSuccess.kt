/*
 * Holds the ObjectType for NGPStat_SubmitStatValueSuccess, a member of SubmitStatValueOutcome's
 * union.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.ObjectType

object SubmitStatValueSuccess {
    val type = ObjectType("NGPStat_SubmitStatValueSuccess")

    object Fields {
        fun asType() = type
    }
}
