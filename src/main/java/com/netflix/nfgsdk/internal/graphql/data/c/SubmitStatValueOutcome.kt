/*
 * Defines the NGPStat_SubmitStatValueOutcome union over SubmitStatValueSuccess,
 * UnknownStatDefinitionError and the type held by Device.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.UnionType

object SubmitStatValueOutcome {
    val type = UnionType("NGPStat_SubmitStatValueOutcome", SubmitStatValueSuccess.Fields.asType(), UnknownStatDefinitionError.Fields.asType(), Device.type)

    object Fields {
        fun asType() = type
    }
}
