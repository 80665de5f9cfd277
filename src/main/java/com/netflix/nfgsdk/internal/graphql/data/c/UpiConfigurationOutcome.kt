/*
 * Defines the UPIConfigurationOutcome union from LoggingEnvelope's descriptor and the type held by
 * EventSender.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.UnionType

object UpiConfigurationOutcome {
    val type = UnionType("UPIConfigurationOutcome", LoggingEnvelope.Fields.asType(), EventSender.type)

    object Fields {
        fun asType() = type
    }
}
