/*
 * Builds the compiled selection tree for ngpStat_aggregatedStatValue, whose statDefinitionName
 * argument is bound to the aggregatedStatName variable. The field selects a non-null __typename
 * plus a fragment whose fields come from StatValueSelections.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

object AggregatedStatValue {
    /**
     * The fragment's condition lists three concrete types, so its fields apply when __typename is
     * the success type or either of the two error types.
     */
    private val statValueOutcomeSelections: List<CompiledSelection> = listOf(
        com.apollographql.apollo3.api.CompiledField.Builder(
            name = "__typename",
            type = com.netflix.nfgsdk.internal.graphql.data.c.ExtLogger.AuthFailureError.AuthFailureError().notNull()
        )
            .build(),
        com.apollographql.apollo3.api.CompiledFragment.Builder(
            typeCondition = "NGPStat_StatValueOutcome",
            possibleTypes = listOf("NGPStat_StatValueSuccess", "NGPStat_UnknownStatDefinitionError", "NGPStat_StatValueNotFoundError")
        )
            .selections(com.netflix.nfgsdk.internal.graphql.data.fragment.e.StatValueSelections.selections())
            .build()
    )

    /**
     * Declared after statValueOutcomeSelections because an object's property initializers run in
     * order, and the inner list would still be null if it were read first.
     */
    val aggregatedStatSelections: List<CompiledSelection> = listOf(
        com.apollographql.apollo3.api.CompiledField.Builder(name = "ngpStat_aggregatedStatValue", type = com.netflix.nfgsdk.internal.graphql.data.c.StatValueOutcome.type)
            .arguments(listOf(com.apollographql.apollo3.api.CompiledArgument("statDefinitionName", com.apollographql.apollo3.api.CompiledVariable("aggregatedStatName"))))
            .selections(statValueOutcomeSelections)
            .build()
    )

}
