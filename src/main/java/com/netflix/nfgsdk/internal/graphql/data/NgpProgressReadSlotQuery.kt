/*
 * Describes one GraphQL read of a progress slot for the Apollo client. The query object carries
 * only the slot name; the fixed id, document text and name come from the companion, while variable
 * writing, reply parsing and the field tree are handed to helper objects in sibling packages.
 * Apollo writes the variables through serializeVariables, sends the operation, and parses the
 * reply with the adapter from adapter() into Data. The nested classes mirror the reply: a nullable
 * slot whose two nullable branches follow the two `... on` selections in the document.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.GameSdkVersion
import com.netflix.nfgsdk.internal.graphql.data.d.dumpEvent
import com.netflix.nfgsdk.internal.graphql.data.d.startSession
import com.netflix.nfgsdk.internal.graphql.data.e.canSendEvent
import com.netflix.nfgsdk.internal.graphql.data.fragment.start

/**
 * Instances are plain value holders; the slot name is sent as the $slotName variable, which the
 * document passes on as the slotClientId argument.
 */
class NgpProgressReadSlotQuery(public  val slotName: String) : Query<NgpProgressReadSlotQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writing the variables is delegated, together with this query, to
    // startSession.NoConnectionError; the only variable the document declares is $slotName.
    startSession.NoConnectionError(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the generated DataAdapter as an Apollo object adapter, which turns the JSON reply
   * into the Data class below.
   */
  public override fun adapter(): Adapter<Data> = dumpEvent.DataAdapter.obj()

  public override fun rootField(): CompiledField {
    // The root field is named "data" and carries the nested selections, so Apollo can walk the
    // reply tree field by field without the adapter.
    return CompiledField.Builder(
    name = "data",
    type = GameSdkVersion.NetworkError.AuthFailureError()
    ).selections(canSendEvent.JSONException())
    .build()
  }

  /**
   * Equality and hashing use slotName alone, so two queries for the same slot count as the same
   * operation.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NgpProgressReadSlotQuery) return false
    return slotName == other.slotName}

  public override fun hashCode(): Int = slotName.hashCode()

  public override fun toString(): String = "NgpProgressReadSlotQuery(slotName=$slotName)"

  /**
   * ngpProgress_slot is nullable, so a reply whose slot field is null still parses into a Data.
   */
  public class Data(
    public  val ngpProgress_slot: NgpProgress_slot?,
  ) : Query.Data {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      return ngpProgress_slot == other.ngpProgress_slot
    }

    /**
     * Kotlin's hashCode on a nullable value gives 0 for null, so an empty reply hashes to 0.
     */
    public override fun hashCode(): Int = ngpProgress_slot.hashCode()

    public override fun toString(): String = "Data(ngpProgress_slot=$ngpProgress_slot)"
  }

  /**
   * __typename names the object type the server sent; each on-branch is filled when the reply
   * matches that type's `... on` selection, and both may be null for any other type.
   */
  public class NgpProgress_slot(
    public  val __typename: String,
    public  val onNGPProgress_Slot: OnNGPProgress_Slot?,
    public  val onNGPProgress_ValidationError: OnNGPProgress_ValidationError?,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NgpProgress_slot) return false
      if (__typename != other.__typename) return false
      if (onNGPProgress_Slot != other.onNGPProgress_Slot) return false
      return onNGPProgress_ValidationError == other.onNGPProgress_ValidationError
    }

    public override fun hashCode(): Int {
      // Hashing follows the 31-multiplier pattern with 0 for null branches; when both branches are
      // null and __typename hashes to h, the result is 31 * 31 * h, that is 961h.
      var __result = __typename.hashCode()
      __result = 31 * __result + (onNGPProgress_Slot?.hashCode() ?: 0)
      __result = 31 * __result + (onNGPProgress_ValidationError?.hashCode() ?: 0)
      return __result
    }

    public override fun toString(): String = "NgpProgress_slot(__typename=$__typename, onNGPProgress_Slot=$onNGPProgress_Slot, onNGPProgress_ValidationError=$onNGPProgress_ValidationError)"
  }

  /**
   * Both fields are non-null here, matching the slotClientId and currentSnapshot selections inside
   * the NGPProgress_Slot branch.
   */
  public class OnNGPProgress_Slot(
    public  val slotClientId: String,
    public  val currentSnapshot: CurrentSnapshot,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNGPProgress_Slot) return false
      if (slotClientId != other.slotClientId) return false
      if (currentSnapshot != other.currentSnapshot) return false
      return true
    }

    public override fun hashCode(): Int {
      var __result = slotClientId.hashCode()
      __result = 31 * __result + currentSnapshot.hashCode()
      return __result
    }

    public override fun toString(): String = "OnNGPProgress_Slot(slotClientId=$slotClientId, currentSnapshot=$currentSnapshot)"
  }

  /**
   * description may be null even when the reply is a validation error, so callers cannot rely on a
   * message being present.
   */
  public class OnNGPProgress_ValidationError(
    public  val description: String?,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNGPProgress_ValidationError) return false
      return description == other.description
    }

    public override fun hashCode(): Int = description.hashCode()

    public override fun toString(): String = "OnNGPProgress_ValidationError(description=$description)"
  }

  /**
   * snapshot holds the fields selected by the document's snapshot fragment, id, createTimestamp
   * and directDownload.base64Data, as the type start.
   */
  public class CurrentSnapshot(
    public  val __typename: String,
    public  val snapshot: start,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CurrentSnapshot) return false
      if (__typename != other.__typename) return false
      return snapshot == other.snapshot
    }

    /**
     * Hashing folds __typename and the fragment data with the usual 31 multiplier.
     */
    public override fun hashCode(): Int = 31 * __typename.hashCode() + snapshot.hashCode()

    public override fun toString(): String = "CurrentSnapshot(__typename=$__typename, snapshot=$snapshot)"
  }

  public companion object {
    /**
     * Fixed identifier returned by id(), kept next to the document text it stands for.
     */
    public const val OPERATION_ID: String =
        "ebd40a03fa717905589e0e8c51f3082fbe067ea0660dfc2a25a3a2d339eaa53d"

    /**
     * ${'$'} yields a literal dollar sign inside the Kotlin string, so the GraphQL variable
     * markers survive templating; the fragment is appended after the query body.
     */
    public const val OPERATION_DOCUMENT: String =
        "query NgpProgressReadSlot(${'$'}slotName: ID!) { ngpProgress_slot(slotClientId: ${'$'}slotName) { __typename ... on NGPProgress_Slot { slotClientId currentSnapshot { __typename ...snapshot } } ... on NGPProgress_ValidationError { description } } }  fragment snapshot on NGPProgress_Snapshot { id createTimestamp directDownload { base64Data } }"

    public const val OPERATION_NAME: String = "NgpProgressReadSlot"
  }
}
