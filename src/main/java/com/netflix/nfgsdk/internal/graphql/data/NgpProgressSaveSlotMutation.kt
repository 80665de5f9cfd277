/*
 * Defines the GraphQL mutation that saves one progress slot, carrying four variables and typed
 * classes for the reply. Variables are written by dumpExlusiveSessions, and the reply is read by
 * handleExclusiveSession.DataAdapter. rootField builds its selections from
 * Logger.saveSlotSelections. The reply has a __typename and one nullable field for each of three
 * outcomes: conflict, success or validation error.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.d.dumpExlusiveSessions
import com.netflix.nfgsdk.internal.graphql.data.d.handleExclusiveSession
import com.netflix.nfgsdk.internal.graphql.data.e.Logger
import com.netflix.nfgsdk.internal.graphql.data.fragment.start

@Suppress(
  names = [
    "DEPRECATION",
    "UNCHECKED_CAST"
  ]
)
/**
 * slotName and base64Data map to required document variables, while snapShotId and crc map to the
 * optional $snapShotId and $crc, sent as currentSnapshotId and crc32.
 */
data class NgpProgressSaveSlotMutation(
  val slotName: String,
  val snapShotId: String?,
  val base64Data: String,
  val crc: String?,
) : Mutation<NgpProgressSaveSlotMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The whole mutation instance is passed to dumpExlusiveSessions, which writes the variables to
   * the JSON writer.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    dumpExlusiveSessions.write(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps DataAdapter so that it reads the response as a JSON object.
   */
  override fun adapter(): Adapter<Data> = handleExclusiveSession.DataAdapter.obj()

  /**
   * The field is named "data" and typed as the schema's Mutation, and its selections come from
   * Logger.saveSlotSelections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.netflix.nfgsdk.internal.graphql.data.c.Mutation.type
  ).selections(selections = Logger.saveSlotSelections).build()

  /**
   * All four variables are printed, including the full base64Data payload.
   */
  override fun toString(): String = "NgpProgressSaveSlotMutation(slotName=${ slotName }, snapShotId=${ snapShotId }, base64Data=${ base64Data }, crc=${ crc })"

  companion object {
    // Persisted query hash of OPERATION_DOCUMENT
    const val OPERATION_ID: String = "4354f9e4a94258a27c85cce16366b2ba766cee4f25be0a8cc01bda7268359619"

    /**
     * Both the conflict branch and the success branch select the snapshot fragment, which includes
     * the snapshot's base64Data download.
     */
    const val OPERATION_DOCUMENT: String = "mutation NgpProgressSaveSlot(\$slotName: ID!, \$snapShotId: ID, \$base64Data: String!, \$crc: String) { ngpProgress_saveSlot(data: { slotClientId: \$slotName currentSnapshotId: \$snapShotId crc32: \$crc data: { base64Data: \$base64Data }  } ) { __typename ... on NGPProgress_SlotConflictError { currentSnapshot { __typename ...snapshot } } ... on NGPProgress_SaveSlotSuccess { slot { slotClientId currentSnapshot { __typename ...snapshot } } } ... on NGPProgress_ValidationError { description } } }  fragment snapshot on NGPProgress_Snapshot { id createTimestamp directDownload { base64Data } }"

    const val OPERATION_NAME: String = "NgpProgressSaveSlot"
  }

  @Suppress(
    names = [
      "DEPRECATION",
      "UNCHECKED_CAST"
    ]
  )
  data class Data(
    val ngpProgress_saveSlot: NgpProgress_saveSlot?,
  ) : Mutation.Data

  @Suppress(
    names = [
      "DEPRECATION",
      "UNCHECKED_CAST"
    ]
  )
  /**
   * __typename tells which of the three On fields applies to this response.
   */
  data class NgpProgress_saveSlot(
    val __typename: String,
    val onNGPProgress_SlotConflictError: OnNGPProgress_SlotConflictError?,
    val onNGPProgress_SaveSlotSuccess: OnNGPProgress_SaveSlotSuccess?,
    val onNGPProgress_ValidationError: OnNGPProgress_ValidationError?,
  )

  @Suppress(
    names = [
      "DEPRECATION",
      "UNCHECKED_CAST"
    ]
  )
  /**
   * On a conflict, the error returns the snapshot currently stored on the server, and that
   * snapshot may be null.
   */
  data class OnNGPProgress_SlotConflictError(
    val currentSnapshot: CurrentSnapshot?,
  )

  /**
   * Slot was saved successfully
   */
  @Suppress(
    names = [
      "DEPRECATION",
      "UNCHECKED_CAST"
    ]
  )
  data class OnNGPProgress_SaveSlotSuccess(
    val slot: Slot,
  )

  /**
   * Request failed validation. See `description` for more details.
   */
  @Suppress(
    names = [
      "DEPRECATION",
      "UNCHECKED_CAST"
    ]
  )
  data class OnNGPProgress_ValidationError(
    val description: String?,
  )

  @Suppress(
    names = [
      "DEPRECATION",
      "UNCHECKED_CAST"
    ]
  )
  data class Slot(
    val slotClientId: String,
    val currentSnapshot: CurrentSnapshot1,
  )

  @Suppress(
    names = [
      "DEPRECATION",
      "UNCHECKED_CAST"
    ]
  )
  data class CurrentSnapshot(
    val __typename: String,
    val snapshot: start,
  )

  @Suppress(
    names = [
      "DEPRECATION",
      "UNCHECKED_CAST"
    ]
  )
  /**
   * This class has the same shape as CurrentSnapshot, but it is used under Slot, where the
   * snapshot is not null.
   */
  data class CurrentSnapshot1(
    val __typename: String,
    val snapshot: start,
  )
}
