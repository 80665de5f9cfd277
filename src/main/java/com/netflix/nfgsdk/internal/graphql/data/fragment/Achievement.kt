/*
 * Holds one achievement as Apollo fragment data, with a name, a status that is never null, and a
 * definition that may be null.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

data class Achievement(
  val name: String,
  val definition: Definition?,
  val status: Status,
) : Fragment.Data {
  data class Definition(
    val __typename: String,
    val achievementDefinition: AchievementDefinition,
  )

  data class Status(
    val __typename: String,
    val achievementStatus: valueOf,
  )
}
