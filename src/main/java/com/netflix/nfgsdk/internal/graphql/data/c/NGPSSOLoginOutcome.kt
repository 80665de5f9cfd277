/*
 * Defines the Apollo UnionType NGPSSOLoginOutcome, whose two member object types come from
 * NetworkConnection and DeepLinkSharedContext. type() returns the one shared instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.UnionType

class NGPSSOLoginOutcome {
    companion object {
        private val unionType = UnionType("NGPSSOLoginOutcome", NetworkConnection.NoConnectionError
        .NoConnectionError(), DeepLinkSharedContext.ParseError.NoConnectionError())

        fun type(): UnionType = unionType
    }
}
