/*
 * Names the fields of the stat batch submit mutation and the aggregated value query. A batch
 * submit returns the list ngpStat_submitStatValues, each item with a __typename and a StatOutcome
 * whose success part gives the stat definition name and the aggregated value; the aggregated query
 * returns one outcome carrying the same two fields.
 */
package com.netflix.nfgsdk.internal.stats.b

import com.netflix.nfgsdk.internal.graphql.data.GetAggregatedStatValueQuery
import com.netflix.nfgsdk.internal.graphql.data.SubmitStatsBatchMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.AggregatedStatOutcome
import com.netflix.nfgsdk.internal.graphql.data.fragment.StatOutcome

// Names the stat requests read the response fields under.

internal fun SubmitStatsBatchMutation.Data.ParseError() = ngpStat_submitStatValues
internal fun SubmitStatsBatchMutation.NgpStat_submitStatValue.NoConnectionError() = __typename
internal fun SubmitStatsBatchMutation.NgpStat_submitStatValue.AuthFailureError() = statOutcome
internal fun StatOutcome.JSONException() = submitStatValueSuccess
internal fun StatOutcome.SubmitStatValueSuccess.NoConnectionError() = statDefinitionName
internal fun StatOutcome.SubmitStatValueSuccess.AuthFailureError() = aggregatedStatValue

internal fun GetAggregatedStatValueQuery.Data.JSONException() = ngpStat_aggregatedStatValue
internal fun GetAggregatedStatValueQuery.NgpStat_aggregatedStatValue.NetworkError() = __typename
internal fun GetAggregatedStatValueQuery.NgpStat_aggregatedStatValue.JSONException() = aggregatedStatOutcome
/**
 * The aggregated outcome's success part is an on-fragment, unlike StatOutcome's plain
 * submitStatValueSuccess field.
 */
internal fun AggregatedStatOutcome.NoConnectionError() = onNGPStat_StatValueSuccess
internal fun AggregatedStatOutcome.OnNGPStat_StatValueSuccess.NetworkError() = statDefinitionName
internal fun AggregatedStatOutcome.OnNGPStat_StatValueSuccess.ParseError() = aggregatedStatValue


