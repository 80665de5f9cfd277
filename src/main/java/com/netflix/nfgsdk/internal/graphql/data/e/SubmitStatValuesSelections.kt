/*
 * Builds the compiled selection tree for ngpStat_submitStatValues. The field takes the statsArray
 * variable as data and returns a list with one outcome per entry. Each outcome is matched by
 * __typename against a fragment whose fields come from VolleyError.selections(). selections()
 * returns the root list built in init.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.c.ExtLogger
import com.netflix.nfgsdk.internal.graphql.data.c.SubmitStatValueOutcome
import com.netflix.nfgsdk.internal.graphql.data.fragment.e.VolleyError

object SubmitStatValuesSelections {
  /**
   * The fragment's typeCondition names the outcome type, but its possibleTypes list the three
   * concrete members. The shared fields therefore apply when __typename is any of those three, and
   * for any other typename only __typename matches.
   */
  private val outcomeSelections: List<CompiledSelection>
  /**
   * The type is notNull().list().notNull(): the list itself is non-null and so is every outcome in
   * it. The data argument reads the operation variable statsArray.
   */
  private val submitStatValuesField: List<CompiledSelection>

  @JvmStatic
  fun selections(): List<CompiledSelection> = submitStatValuesField

  /**
   * outcomeSelections is assigned first, because the root field embeds it.
   */
  init {
    // NGPStat_SubmitStatValueOutcome = NGPStat_SubmitStatValueSuccess
    //   | NGPStat_UnknownStatDefinitionError | NGPStat_ArchivedStatDefinitionError
    outcomeSelections = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = ExtLogger.AuthFailureError.AuthFailureError().notNull()
      )
        .build(),
      CompiledFragment.Builder(
        typeCondition = "NGPStat_SubmitStatValueOutcome",
        possibleTypes = listOf(
          "NGPStat_SubmitStatValueSuccess", "NGPStat_UnknownStatDefinitionError",
          "NGPStat_ArchivedStatDefinitionError"
        )
      )
        .selections(VolleyError.selections())
        .build()
    )

    // ngpStat_submitStatValues(data: $statsArray) { ... on ... }
    submitStatValuesField = listOf(
      CompiledField.Builder(
        name = "ngpStat_submitStatValues",
        type = SubmitStatValueOutcome.type.notNull().list().notNull()
      )
        .arguments(listOf(CompiledArgument("data", CompiledVariable("statsArray"))))
        .selections(outcomeSelections)
        .build()
    )
  }
}
