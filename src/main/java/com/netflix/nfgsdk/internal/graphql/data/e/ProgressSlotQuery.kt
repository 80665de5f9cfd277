/*
 * Builds the compiled selection tree for the ngpProgress_slot field once at object init, and
 * JSONException returns its root. The request passes the slotName variable as the slotClientId
 * argument. The response branches on __typename into NGPProgress_Slot, which yields the slot id
 * and its non-null current snapshot, or into NGPProgress_ValidationError, which yields only an
 * optional description. Snapshot contents come from the selections in send.ParseError, so the tree
 * is assembled from the snapshot outward to the root.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.netflix.nfgsdk.internal.graphql.data.c.LoggingSchema
import com.netflix.nfgsdk.internal.graphql.data.c.ProgressFetchSlotOutcome

object canSendEvent {

    private val snapshotSelections: List<CompiledSelection>
    private val slotSelections: List<CompiledSelection>
    private val validationErrorSelections: List<CompiledSelection>
    private val progressSelections: List<CompiledSelection>
    private val progressSlotSelections: List<CompiledSelection>

    @JvmStatic
    fun JSONException(): List<CompiledSelection> {
        return progressSlotSelections
    }

    init {
        // Snapshot fields are reused from another selection list under the NGPProgress_Snapshot
        // condition; __typename lets the parser match that fragment.
        snapshotSelections = listOf(
            CompiledField.Builder(
                name = "__typename",
                type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.c.ExtLogger.AuthFailureError.AuthFailureError())
            ).build(),
            CompiledFragment.Builder(
                typeCondition = "NGPProgress_Snapshot",
                possibleTypes = listOf("NGPProgress_Snapshot")
            ).selections(com.netflix.nfgsdk.internal.graphql.data.fragment.e.send.ParseError()).build()
        )
        slotSelections = listOf(
            CompiledField.Builder(
                name = "slotClientId",
                type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.c.IDType.type())
            ).build(),
            CompiledField.Builder(
                name = "currentSnapshot",
                type = CompiledNotNullType(LoggingSchema.NetworkError.ParseError())
            ).selections(snapshotSelections).build()
        )
        // description is the only field for validation errors and is nullable, so an error
        // response may carry no text.
        validationErrorSelections = listOf(
            CompiledField.Builder(
                name = "description",
                type = com.netflix.nfgsdk.internal.graphql.data.c.ExtLogger.AuthFailureError.AuthFailureError()
            ).build()
        )
        progressSelections = listOf(
            CompiledField.Builder(
                name = "__typename",
                type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.c.ExtLogger.AuthFailureError.AuthFailureError())
            ).build(),
            CompiledFragment.Builder(
                typeCondition = "NGPProgress_Slot",
                possibleTypes = listOf("NGPProgress_Slot")
            ).selections(slotSelections).build(),
            CompiledFragment.Builder(
                typeCondition = "NGPProgress_ValidationError",
                possibleTypes = listOf("NGPProgress_ValidationError")
            ).selections(validationErrorSelections).build()
        )
        // Argument and variable names differ: the server argument is slotClientId, but the
        // operation variable must be named slotName.
        progressSlotSelections = listOf(
            CompiledField.Builder(
                name = "ngpProgress_slot",
                type = ProgressFetchSlotOutcome.type
            ).arguments(
                listOf(
                    CompiledArgument(
                        name = "slotClientId",
                        value = CompiledVariable("slotName")
                    )
                )
            ).selections(progressSelections).build()
        )
    }
}
