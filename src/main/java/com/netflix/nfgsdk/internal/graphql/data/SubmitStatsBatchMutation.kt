/*
 * Describes the SubmitStatsBatch GraphQL mutation, which sends many stat values in one request and
 * gets back a list of outcomes. serializeVariables hands the list to
 * NetflixAppPlatformImpl.NoConnectionError for writing. adapter() supplies
 * getCurrentTimeInMs.StatValuesAdapter to turn the reply into Data. Each returned item carries its
 * __typename and a statOutcome fragment, which is either a success holding the stored values or
 * one of two error types.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.SubmitStatValueInput
import com.netflix.nfgsdk.internal.graphql.data.d.NetflixAppPlatform.NetflixAppPlatformImpl
import com.netflix.nfgsdk.internal.graphql.data.d.getCurrentTimeInMs

public data class SubmitStatsBatchMutation(
  public val statsArray: List<SubmitStatValueInput>,
) : Mutation<SubmitStatsBatchMutation.Data> {
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters:
      CustomScalarAdapters) {
    NetflixAppPlatformImpl.NoConnectionError(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> = getCurrentTimeInMs.StatValuesAdapter.obj()

  public override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = com.netflix.nfgsdk.internal.graphql.data.c.Mutation.type)
      .selections(com.netflix.nfgsdk.internal.graphql.data.e.SubmitStatValuesSelections.selections()).build()

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun id(): String = OPERATION_ID

  public override fun name(): String = OPERATION_NAME

  public data class Data(
    public val ngpStat_submitStatValues: List<NgpStat_submitStatValue>,
  ) : Mutation.Data

  public data class NgpStat_submitStatValue(
    public val __typename: String,
    public val statOutcome: com.netflix.nfgsdk.internal.graphql.data.fragment.StatOutcome,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "93116d81a5c02680b1549c01a7221144c0f03d9df7a07ee01301b271b8dbb3ae"

    /**
     * Both error branches select only __typename, so the StatOutcome fragment can tell an unknown
     * definition from an archived one by type name alone.
     */
    public val OPERATION_DOCUMENT: String =
        "mutation SubmitStatsBatch(${'$'}statsArray: [NGPStat_SubmitStatValueInput!]!) { ngpStat_submitStatValues(data: ${'$'}statsArray) { __typename ...statOutcome } }  fragment statOutcome on NGPStat_SubmitStatValueOutcome { __typename ... on NGPStat_SubmitStatValueSuccess { statDefinitionName statValue aggregatedStatValue } ... on NGPStat_UnknownStatDefinitionError { __typename } ... on NGPStat_ArchivedStatDefinitionError { __typename } }"

    public const val OPERATION_NAME: String = "SubmitStatsBatch"
  }
}
