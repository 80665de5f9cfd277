/*
 * Describes the GetAggregatedStatValue GraphQL query for Apollo, which takes one stat name and
 * asks for that stat's aggregated value. The name is written out as the $aggregatedStatName
 * variable and passed to the server as statDefinitionName. Apollo uses adapter() to read the
 * response into Data, and rootField() to describe the same selection as a field tree. The result
 * is a nullable field whose outcome is a fragment: either a success carrying statDefinitionName
 * and aggregatedStatValue, or one of two error types that carry only __typename.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.GameSdkVersion
import com.netflix.nfgsdk.internal.graphql.data.d.Request
import com.netflix.nfgsdk.internal.graphql.data.d.values
import com.netflix.nfgsdk.internal.graphql.data.e.AggregatedStatValue
import com.netflix.nfgsdk.internal.graphql.data.fragment.AggregatedStatOutcome

/**
 * As a data class, two queries with the same aggregatedStatName are equal. The value fills an ID!
 * variable, so it cannot be null.
 */
public data class GetAggregatedStatValueQuery(
  public val aggregatedStatName: String,
) : Query<GetAggregatedStatValueQuery.Data> {
  public override fun document(): String = DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun id(): String = OPERATION_ID

  public override fun adapter(): Adapter<Data> = Request.ParseError.obj()

  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit {
    // Variable output is handed to values.ParseError, which gets this query so it can read
    // aggregatedStatName.
    values.ParseError(writer, customScalarAdapters, this)
  }

  public override fun rootField(): CompiledField =
      CompiledField.Builder(
    name = "data",
    type = GameSdkVersion.NetworkError.AuthFailureError()
  ).selections(AggregatedStatValue.aggregatedStatSelections).build()

  /**
   * This is nullable because DOCUMENT does not mark ngpStat_aggregatedStatValue as non-null, so
   * the server may return null here.
   */
  public data class Data(
    public val ngpStat_aggregatedStatValue: NgpStat_aggregatedStatValue?,
  ) : Query.Data

  /**
   * __typename names the concrete outcome type, for example NGPStat_StatValueNotFoundError.
   * aggregatedStatOutcome holds only the fields that type selects.
   */
  public data class NgpStat_aggregatedStatValue(
    public val __typename: String,
    public val aggregatedStatOutcome: AggregatedStatOutcome,
  ) {
    public override fun toString(): String =
        "NgpStat_aggregatedStatValue(__typename=$__typename, aggregatedStatOutcome=$aggregatedStatOutcome)"
  }

  public companion object {
    public const val OPERATION_ID: String =
        "47275d567405d2209289f74be27a09cada8a97a6178b340ea03281f05c1736a9"

    public const val OPERATION_NAME: String = "GetAggregatedStatValue"

    /**
     * The fragment is added after the query in the same string so the server receives its
     * definition. \$ stops Kotlin from reading $aggregatedStatName as a template.
     */
    public val DOCUMENT: String =
        "query GetAggregatedStatValue(\$aggregatedStatName: ID!) { ngpStat_aggregatedStatValue(statDefinitionName: \$aggregatedStatName) { __typename ...aggregatedStatOutcome } }  fragment aggregatedStatOutcome on NGPStat_StatValueOutcome { __typename ... on NGPStat_StatValueSuccess { statDefinitionName aggregatedStatValue } ... on NGPStat_UnknownStatDefinitionError { __typename } ... on NGPStat_StatValueNotFoundError { __typename } }".trimIndent()
  }
}
