/*
 * Describes the NgpProgressGetSlotIds GraphQL query for Apollo, which takes no variables. Apollo
 * sends DOCUMENT and OPERATION_ID, then uses adapter() to turn the response into Data: a list of
 * slots, each holding slotClientId and the id of its current snapshot. rootField() gives the same
 * selection as a field tree.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.GameSdkVersion
import com.netflix.nfgsdk.internal.graphql.data.d.reportOnDiscreteEvent
import com.netflix.nfgsdk.internal.graphql.data.e.AchievementSelections

public class NgpProgressGetSlotIdsQuery() : Query<NgpProgressGetSlotIdsQuery.Data> {
  public override fun document(): String = DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun id(): String = OPERATION_ID

  /**
   * obj() wraps reportOnDiscreteEvent.JSONException as an object adapter, so a response's data
   * object is read into Data.
   */
  public override fun adapter(): Adapter<Data> = reportOnDiscreteEvent.JSONException.obj()

  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit {
    // This query takes no variables.
  }

  /**
   * The root is named "data", and its selections come from
   * AchievementSelections.progressSelections, which should list the same fields as DOCUMENT.
   */
  public override fun rootField(): CompiledField =
      CompiledField.Builder(
    name = "data",
    type = GameSdkVersion.NetworkError.AuthFailureError()
  ).selections(AchievementSelections.progressSelections).build()

  /**
   * The list is non-null, so a player with no slots gets an empty list rather than null.
   */
  public data class Data(
    public val ngpProgress_slots: List<NgpProgress_slot>,
  ) : Query.Data

  public data class NgpProgress_slot(
    public val slotClientId: String,
    public val currentSnapshot: CurrentSnapshot,
  ) {
    public override fun toString(): String =
        "NgpProgress_slot(slotClientId=$slotClientId, currentSnapshot=$currentSnapshot)"
  }

  public data class CurrentSnapshot(
    public val id: String,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "a0a7ce45a6819bfa80189e8bd148a258da1f053a3dd9bb85814fe54905fbd5da"

    public const val OPERATION_NAME: String = "NgpProgressGetSlotIds"

    /**
     * trimIndent leaves this single-line text unchanged. id() returns OPERATION_ID, so editing
     * this text alone leaves the two out of step.
     */
    public val DOCUMENT: String =
        "query NgpProgressGetSlotIds { ngpProgress_slots { slotClientId currentSnapshot { id } } }".trimIndent()
  }
}
