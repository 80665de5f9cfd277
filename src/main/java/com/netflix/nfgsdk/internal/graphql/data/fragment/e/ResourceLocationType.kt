/*
 * Lists the four paging fields Apollo reads for a PageInfo object, which Request nests under its
 * pageInfo field.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.e

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.c.ExtLogger
import com.netflix.nfgsdk.internal.graphql.data.c.BooleanScalar

// Selection set of a PageInfo: paging flags and cursors.
object ResourceLocationType {
    /**
     * Both flags are non-null Booleans, while startCursor and endCursor carry no notNull()
     * wrapper, so the response may leave either cursor null.
     */
    private val fieldSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "hasNextPage",
            type = BooleanScalar.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "hasPreviousPage",
            type = BooleanScalar.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "startCursor",
            type = ExtLogger.AuthFailureError.AuthFailureError()
        ).build(),
        CompiledField.Builder(
            name = "endCursor",
            type = ExtLogger.AuthFailureError.AuthFailureError()
        ).build()
    )

    fun selections(): List<CompiledSelection> = fieldSelections
}
