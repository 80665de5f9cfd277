/*
 * Builds a fixed tree of CompiledSelection objects for upiHandleAvailability: __typename, a
 * localized description for an available handle, and an alert for an unavailable one. Its field
 * names match the branches read by the upiHandleAvailability response adapters, and
 * NoConnectionError returns its root.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.c.AlertDialog
import com.netflix.nfgsdk.internal.graphql.data.c.ExtLogger
import com.netflix.nfgsdk.internal.graphql.data.c.LocalizedString
import com.netflix.nfgsdk.internal.graphql.data.c.UPIHandleAvailabilityOutcome
import com.netflix.nfgsdk.internal.graphql.data.fragment.e.AlertFieldsSelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.e.valueOf

/**
 * Compiled selections for the upiHandleAvailability field.
 */
object dumpExlusiveSessions {
  /**
   * Reused as the __typename selection at each level.
   */
  private val typename: CompiledSelection =
      CompiledField.Builder(name = "__typename", type = ExtLogger.type.notNull()).build()

  /**
   * The localized-description fragment has typeCondition "LocalizedString" but possibleTypes
   * ["NGPLocalizedString"], so it applies when __typename is "NGPLocalizedString". The alert
   * fragment applies only for "AlertDialog".
   */
  private val availabilitySelections: List<CompiledSelection> = listOf(
    typename,
    CompiledFragment.Builder(typeCondition = "UPIHandleAvailable", possibleTypes = listOf("UPIHandleAvailable"))
      .selections(listOf(
        CompiledField.Builder(name = "localizedDescription", type = LocalizedString.type)
          .selections(listOf(
            typename,
            CompiledFragment.Builder(typeCondition = "LocalizedString", possibleTypes = listOf("NGPLocalizedString"))
              .selections(valueOf.selections()).build()
          )).build()
      )).build(),
    CompiledFragment.Builder(typeCondition = "UPIHandleUnavailableError", possibleTypes = listOf("UPIHandleUnavailableError"))
      .selections(listOf(
        CompiledField.Builder(name = "alert", type = AlertDialog.type)
          .selections(listOf(
            typename,
            CompiledFragment.Builder(typeCondition = "AlertDialog", possibleTypes = listOf("AlertDialog"))
              .selections(AlertFieldsSelections.selections()).build()
          )).build()
      )).build()
  )

  /**
   * The handle argument takes its value from the operation variable "handle".
   */
  private val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "upiHandleAvailability", type = UPIHandleAvailabilityOutcome.type())
      .arguments(listOf(CompiledArgument(name = "handle", value = CompiledVariable("handle"))))
      .selections(availabilitySelections).build()
  )

  /**
   * Returns the same list instance each time.
   */
  fun NoConnectionError(): List<CompiledSelection> = root
}
