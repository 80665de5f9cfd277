/*
 * Describes, for Apollo's compiled selections, an object's non-null __typename and an optional
 * value field, with no fragments or nested objects.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.e

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.c.ExtLogger

// Selection set of a typed object with an optional string value.
object valueOf {
    private val fieldSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = ExtLogger.AuthFailureError.AuthFailureError().notNull()
        ).build(),
        CompiledField.Builder(
            name = "value",
            type = ExtLogger.AuthFailureError.AuthFailureError()
        ).build()
    )

    /**
     * Returns the same list object on every call rather than building a new one.
     */
    fun selections(): List<CompiledSelection> = fieldSelections
}
