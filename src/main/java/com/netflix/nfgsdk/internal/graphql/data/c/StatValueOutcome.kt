/*
 * Defines the NGPStat_StatValueOutcome union, whose possible members are StatValueSuccess,
 * UnknownStatDefinitionError and the type held by OsVersion.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.UnionType

object StatValueOutcome {
    val type = UnionType("NGPStat_StatValueOutcome", StatValueSuccess.Fields.asType(), UnknownStatDefinitionError.Fields.asType(), OsVersion.type)

    object Fields {
        fun asType() = type
    }
}
