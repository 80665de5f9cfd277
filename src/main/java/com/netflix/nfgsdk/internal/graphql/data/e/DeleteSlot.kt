/*
 * Describes, as nested CompiledSelection lists, the ngpProgress_deleteSlot mutation field and what
 * it reads back. The field takes one data argument whose slotClientId and currentSnapshotId are
 * bound to the slotName and snapShotId variables. The result is split by __typename into three
 * fragments: a conflict carrying currentSnapshot, a success carrying two ids, and a validation
 * error carrying a description.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

object DeleteSlot {
    /**
     * Used under currentSnapshot; the snapshot fields come from the ParseError selection list and
     * apply only when __typename is NGPProgress_Snapshot.
     */
    private val snapshotSelections: List<CompiledSelection> = listOf(
        com.apollographql.apollo3.api.CompiledField.Builder(
            name = "__typename",
            type = com.netflix.nfgsdk.internal.graphql.data.c.ExtLogger.AuthFailureError.AuthFailureError().notNull()
        )
            .build(),
        com.apollographql.apollo3.api.CompiledFragment.Builder(
            typeCondition = "NGPProgress_Snapshot",
            possibleTypes = listOf("NGPProgress_Snapshot")
        )
            .selections(com.netflix.nfgsdk.internal.graphql.data.fragment.e.send.ParseError())
            .build()
    )

    /**
     * currentSnapshot has no notNull() wrapper, so a conflict result may carry a null snapshot.
     */
    private val currentSnapshotSelections: List<CompiledSelection> = listOf(
        com.apollographql.apollo3.api.CompiledField.Builder(name = "currentSnapshot", type = com.netflix.nfgsdk.internal.graphql.data.c.LoggingSchema.NetworkError.ParseError())
            .selections(snapshotSelections)
            .build()
    )

    /**
     * Both ids are marked non-null here, unlike the nullable description of a validation error.
     */
    private val deleteSlotSuccessSelections: List<CompiledSelection> = listOf(
        com.apollographql.apollo3.api.CompiledField.Builder(
            name = "slotClientId",
            type = com.netflix.nfgsdk.internal.graphql.data.c.IDType.type().notNull()
        )
            .build(),
        com.apollographql.apollo3.api.CompiledField.Builder(
            name = "lastSnapshotId",
            type = com.netflix.nfgsdk.internal.graphql.data.c.IDType.type().notNull()
        )
            .build()
    )

    private val validationErrorSelections: List<CompiledSelection> = listOf(
        com.apollographql.apollo3.api.CompiledField.Builder(name = "description", type = com.netflix.nfgsdk.internal.graphql.data.c.ExtLogger.AuthFailureError.AuthFailureError())
            .build()
    )

    /**
     * Each fragment's possibleTypes holds only its own condition type, so at most one of the three
     * applies to a given __typename, which is selected first so the type can be read.
     */
    private val resultSelections: List<CompiledSelection> = listOf(
        com.apollographql.apollo3.api.CompiledField.Builder(
            name = "__typename",
            type = com.netflix.nfgsdk.internal.graphql.data.c.ExtLogger.AuthFailureError.AuthFailureError().notNull()
        )
            .build(),
        com.apollographql.apollo3.api.CompiledFragment.Builder(
            typeCondition = "NGPProgress_SlotConflictError",
            possibleTypes = listOf("NGPProgress_SlotConflictError")
        )
            .selections(currentSnapshotSelections)
            .build(),
        com.apollographql.apollo3.api.CompiledFragment.Builder(
            typeCondition = "NGPProgress_DeleteSlotSuccess",
            possibleTypes = listOf("NGPProgress_DeleteSlotSuccess")
        )
            .selections(deleteSlotSuccessSelections)
            .build(),
        com.apollographql.apollo3.api.CompiledFragment.Builder(
            typeCondition = "NGPProgress_ValidationError",
            possibleTypes = listOf("NGPProgress_ValidationError")
        )
            .selections(validationErrorSelections)
            .build()
    )

    /**
     * Kept last because the object's initializers run top to bottom; moved above the lists it
     * uses, it would read them as null.
     */
    val deleteSlotField: List<CompiledSelection> = listOf(
        com.apollographql.apollo3.api.CompiledField.Builder(name = "ngpProgress_deleteSlot", type = com.netflix.nfgsdk.internal.graphql.data.c.NGPProgressDeleteSlotOutcomeType.type())
            .arguments(
                listOf(
                    com.apollographql.apollo3.api.CompiledArgument(
                        "data",
                        mapOf("slotClientId" to com.apollographql.apollo3.api.CompiledVariable("slotName"), "currentSnapshotId" to com.apollographql.apollo3.api.CompiledVariable("snapShotId"))
                    )
                )
            )
            .selections(resultSelections)
            .build()
    )

}
