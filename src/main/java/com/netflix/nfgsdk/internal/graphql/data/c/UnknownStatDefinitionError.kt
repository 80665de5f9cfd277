/*
 * Holds the NGPStat_UnknownStatDefinitionError ObjectType, shared as a member by both stat outcome
 * unions.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.ObjectType

object UnknownStatDefinitionError {
    val type = ObjectType("NGPStat_UnknownStatDefinitionError")

    object Fields {
        fun asType() = type
    }
}
