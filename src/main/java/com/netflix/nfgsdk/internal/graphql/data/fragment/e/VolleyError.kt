/*
 * Describes, for Apollo's compiled selections, a result whose runtime type is one of three: a
 * submit success or one of two stat definition errors. The __typename field is read first and
 * decides which inline fragment's fields apply. Only the success fragment adds data fields, while
 * each error fragment selects nothing but __typename again. selections() returns the one shared
 * list.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.e

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.c.ExtLogger
import com.netflix.nfgsdk.internal.graphql.data.c.IDType
import com.netflix.nfgsdk.internal.graphql.data.c.LongScalar

// Selection set of a stat submission result: the success case and its error cases.
object VolleyError {
    /**
     * On success the response carries the stat definition name as a non-null ID plus two non-null
     * LongScalar values, statValue and aggregatedStatValue.
     */
    private val statValueSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "statDefinitionName",
            type = IDType.type().notNull()
        ).build(),
        CompiledField.Builder(
            name = "statValue",
            type = LongScalar.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "aggregatedStatValue",
            type = LongScalar.type.notNull()
        ).build()
    )

    /**
     * The error cases select only __typename, so the two errors can be told apart by type name
     * alone and bring no message or other field.
     */
    private val unknownStatErrorSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = ExtLogger.AuthFailureError.AuthFailureError().notNull()
        ).build()
    )

    private val archivedStatErrorSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = ExtLogger.AuthFailureError.AuthFailureError().notNull()
        ).build()
    )

    /**
     * Each fragment lists exactly one possible type, equal to its condition, so at most one
     * fragment matches a given __typename. A type name outside the three matches none, and only
     * __typename is left selected.
     */
    private val statSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = ExtLogger.AuthFailureError.AuthFailureError().notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPStat_SubmitStatValueSuccess",
            possibleTypes = listOf(
                "NGPStat_SubmitStatValueSuccess"
            )
        ).selections(
            selections = statValueSelections
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPStat_UnknownStatDefinitionError",
            possibleTypes = listOf(
                "NGPStat_UnknownStatDefinitionError"
            )
        ).selections(
            selections = unknownStatErrorSelections
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPStat_ArchivedStatDefinitionError",
            possibleTypes = listOf(
                "NGPStat_ArchivedStatDefinitionError"
            )
        ).selections(
            selections = archivedStatErrorSelections
        ).build()
    )

    fun selections(): List<CompiledSelection> = statSelections
}
