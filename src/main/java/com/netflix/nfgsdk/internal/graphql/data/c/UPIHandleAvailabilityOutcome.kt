/*
 * Builds the Apollo UnionType UPIHandleAvailabilityOutcome once, from three member object types
 * taken from DebugEvent, ExceptionOccurred and DiscreteAction, and returns it from type().
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.UnionType

class UPIHandleAvailabilityOutcome {
    companion object {
        private val unionType = UnionType("UPIHandleAvailabilityOutcome",
                DebugEvent.ParseError.ParseError(),
                ExceptionOccurred.AuthFailureError.AuthFailureError(),
                DiscreteAction.JSONException.AuthFailureError()
        )

        fun type(): UnionType = unionType
    }
}
