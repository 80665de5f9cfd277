/*
 * Holds the outcome of reading an aggregated stat: the __typename string plus one nullable field
 * per inline fragment, where the adapter fills the field matching __typename and leaves the others
 * null.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

data class AggregatedStatOutcome(
  val __typename: kotlin.String,
  val onNGPStat_StatValueSuccess: OnNGPStat_StatValueSuccess?,
  val onNGPStat_UnknownStatDefinitionError: OnNGPStat_UnknownStatDefinitionError?,
  val onNGPStat_StatValueNotFoundError: OnNGPStat_StatValueNotFoundError?,
) : Fragment.Data {
  data class OnNGPStat_StatValueSuccess(
    val statDefinitionName: kotlin.String,
    val aggregatedStatValue: kotlin.Any,
  )

  data class OnNGPStat_UnknownStatDefinitionError(
    val __typename: kotlin.String,
  )

  data class OnNGPStat_StatValueNotFoundError(
    val __typename: kotlin.String,
  )
}
