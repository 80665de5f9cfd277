/*
 * Describes a GraphQL mutation that deletes a saved-progress slot. Apollo reads the operation
 * text, id and name from the companion constants. It writes the two constructor values as
 * variables through serializeVariables, parses the reply into Data through adapter(), and uses
 * rootField() as the selection tree. The reply is a union whose __typename picks which one of
 * three nullable branches carries data: a conflict error holding the current snapshot, a success,
 * or a validation error.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.fragment.start
import java.io.IOException

/**
 * slotName is sent as the required $slotName, which becomes slotClientId in the input. A null
 * snapShotId leaves the optional $snapShotId (currentSnapshotId) empty.
 */
data class ExtLogger(
  val slotName: String,
  val snapShotId: String?,
) : Mutation<ExtLogger.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  /**
   * Variable writing is handed to an outside adapter, which is passed this instance and so reads
   * slotName and snapShotId.
   */
  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      = com.netflix.nfgsdk.internal.graphql.data.d.removeIfExclusiveContext.AuthFailureError(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = com.netflix.nfgsdk.internal.graphql.data.d.logPriorityEvent.DataAdapter.obj()

  /**
   * Builds a field named after the response's top-level "data" key, with its child selections
   * taken from the delete-slot field tree.
   */
  override fun rootField(): CompiledField {
    val builder = CompiledField.Builder(
      name = "data",
      type = com.netflix.nfgsdk.internal.graphql.data.c.Mutation.type
    )
    return builder.selections(com.netflix.nfgsdk.internal.graphql.data.e.DeleteSlot.deleteSlotField).build()
  }

  // String form carries the operation's own name rather than the class name.
  override fun toString(): String =
      "NgpProgressDeleteSlotMutation(slotName=$slotName, snapShotId=$snapShotId)"

  data class Data(
    val ngpProgress_deleteSlot: NgpProgress_deleteSlot?,
  ) : Mutation.Data

  /**
   * Each inline fragment targets a distinct concrete type, so for one __typename at most the
   * matching on* field has data and the others are null.
   */
  data class NgpProgress_deleteSlot(
    val __typename: String,
    val onNGPProgress_SlotConflictError: OnNGPProgress_SlotConflictError?,
    val onNGPProgress_DeleteSlotSuccess: OnNGPProgress_DeleteSlotSuccess?,
    val onNGPProgress_ValidationError: OnNGPProgress_ValidationError?,
  )

  data class OnNGPProgress_SlotConflictError(
    val currentSnapshot: CurrentSnapshot?,
  )

  /**
   * snapshot carries the named fragment's fields: id, createTimestamp and
   * directDownload.base64Data.
   */
  data class CurrentSnapshot(
    val __typename: String,
    val snapshot: start,
  )

  data class OnNGPProgress_DeleteSlotSuccess(
    val slotClientId: String,
    val lastSnapshotId: String,
  )

  data class OnNGPProgress_ValidationError(
    val description: String?,
  )

  companion object {
    const val OPERATION_ID: String =
        "e666ba0b541f5d98a953fa380c1cdc3f786a6be786773c426ed3d3e48f54a284"

    val OPERATION_DOCUMENT: String =
        "mutation NgpProgressDeleteSlot(\$slotName: ID!, \$snapShotId: ID) { ngpProgress_deleteSlot(data: { slotClientId: \$slotName currentSnapshotId: \$snapShotId } ) { __typename ... on NGPProgress_SlotConflictError { currentSnapshot { __typename ...snapshot } } ... on NGPProgress_DeleteSlotSuccess { slotClientId lastSnapshotId } ... on NGPProgress_ValidationError { description } } }  fragment snapshot on NGPProgress_Snapshot { id createTimestamp directDownload { base64Data } }"

    const val OPERATION_NAME: String = "NgpProgressDeleteSlot"
  }
}
