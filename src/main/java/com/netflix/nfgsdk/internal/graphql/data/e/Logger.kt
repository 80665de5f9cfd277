/*
 * Describes, as an Apollo compiled selection tree, what the ngpProgress_saveSlot field sends and
 * what it reads back. One argument object is built from four operation variables. The result is
 * split by concrete type: __typename is selected first, then one fragment each for a slot
 * conflict, a successful save and a validation error. Both snapshot sub-selections use the same
 * shared list returned by send.ParseError(), so a change there alters the snapshot fields read in
 * both the conflict case and the success case.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.netflix.nfgsdk.internal.graphql.data.c.ExtLogger
import com.netflix.nfgsdk.internal.graphql.data.c.InputKind
import com.netflix.nfgsdk.internal.graphql.data.c.LoggingSchema
import com.netflix.nfgsdk.internal.graphql.data.c.NGPProgressSaveSlotOutcomeType
import com.netflix.nfgsdk.internal.graphql.data.c.IDType
import com.netflix.nfgsdk.internal.graphql.data.fragment.e.send

/**
 * Compiled selections for the `ngpProgress_saveSlot` field.
 */
object Logger {
    /**
     * The data argument is one object whose input fields are bound to operation variables with
     * different names: slotClientId takes $slotName, currentSnapshotId takes $snapShotId, crc32
     * takes $crc, and the nested data object's base64Data takes $base64Data. Renaming a variable
     * in the operation therefore means editing these strings too. Nullability differs by branch:
     * the conflict branch's currentSnapshot and the validation branch's description may be null,
     * while the success branch requires slot, its slotClientId and its currentSnapshot. A result
     * whose __typename matches none of the three possibleTypes yields only __typename.
     */
    val saveSlotSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "ngpProgress_saveSlot",
            type = NGPProgressSaveSlotOutcomeType.type()
        ).arguments(
            listOf(
                CompiledArgument(
                    name = "data",
                    value = mapOf("slotClientId" to CompiledVariable("slotName"), "currentSnapshotId" to CompiledVariable("snapShotId"), "crc32" to CompiledVariable("crc"), "data" to mapOf("base64Data" to CompiledVariable("base64Data")))
                ),
            )
        ).selections(
            selections = listOf(
                CompiledField.Builder(
                    name = "__typename",
                    type = ExtLogger.AuthFailureError.AuthFailureError().notNull()
                ).build(),
                CompiledFragment.Builder(
                    typeCondition = "NGPProgress_SlotConflictError",
                    possibleTypes = listOf("NGPProgress_SlotConflictError")
                ).selections(
                    selections = listOf(
                        CompiledField.Builder(
                            name = "currentSnapshot",
                            type = LoggingSchema.NetworkError.ParseError()
                        ).selections(
                            selections = listOf(
                                CompiledField.Builder(
                                    name = "__typename",
                                    type = ExtLogger.AuthFailureError.AuthFailureError().notNull()
                                ).build(),
                                CompiledFragment.Builder(
                                    typeCondition = "NGPProgress_Snapshot",
                                    possibleTypes = listOf("NGPProgress_Snapshot")
                                ).selections(
                                    selections = send.ParseError()
                                ).build()
                            )
                        ).build()
                    )
                ).build(),
                CompiledFragment.Builder(
                    typeCondition = "NGPProgress_SaveSlotSuccess",
                    possibleTypes = listOf("NGPProgress_SaveSlotSuccess")
                ).selections(
                    selections = listOf(
                        CompiledField.Builder(
                            name = "slot",
                            type = InputKind.AuthFailureError.AuthFailureError().notNull()
                        ).selections(
                            selections = listOf(
                                CompiledField.Builder(
                                    name = "slotClientId",
                                    type = IDType.type().notNull()
                                ).build(),
                                CompiledField.Builder(
                                    name = "currentSnapshot",
                                    type = LoggingSchema.NetworkError.ParseError().notNull()
                                ).selections(
                                    selections = listOf(
                                            CompiledField.Builder(
                                            name = "__typename",
                                            type = ExtLogger.AuthFailureError.AuthFailureError().notNull()
                                        ).build(),
                                        CompiledFragment.Builder(
                                            typeCondition = "NGPProgress_Snapshot",
                                            possibleTypes = listOf("NGPProgress_Snapshot")
                                        ).selections(
                                            selections = send.ParseError()
                                        ).build()
                                    ),
                                ).build()
                            ),
                        ).build()
                    ),
                ).build(),
                CompiledFragment.Builder(
                    typeCondition = "NGPProgress_ValidationError",
                    possibleTypes = listOf("NGPProgress_ValidationError")
                ).selections(
                    selections = listOf(
                        CompiledField.Builder(
                            name = "description",
                            type = ExtLogger.AuthFailureError.AuthFailureError()
                        ).build(),
                    ),
                ).build(),
            ),
        ).build(),
    )
}
