/*
 * Builds a fixed tree of CompiledSelection objects that describes what is selected under
 * upiSetHandle. It selects __typename, the handle of a success, and an alert for each of three
 * error types. The lists are built once, when the object is first used, and NoConnectionError
 * hands out the root list.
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
import com.netflix.nfgsdk.internal.graphql.data.c.UPISetHandleOutcomeType
import com.netflix.nfgsdk.internal.graphql.data.c.UpiHandle
import com.netflix.nfgsdk.internal.graphql.data.fragment.e.AlertFieldsSelections

/**
 * Compiled selections for the upiSetHandle field.
 */
object dumpEvent {
  /**
   * This one __typename selection instance is reused at every level of the tree.
   */
  private val typename: CompiledSelection =
      CompiledField.Builder(name = "__typename", type = ExtLogger.type.notNull()).build()

  /**
   * The three error fragments below share this list, so a change here alters all three.
   */
  private val alertSelections: List<CompiledSelection> = listOf(
    typename,
    CompiledField.Builder(name = "alert", type = AlertDialog.type)
      .selections(listOf(
        typename,
        CompiledFragment.Builder(typeCondition = "AlertDialog", possibleTypes = listOf("AlertDialog"))
          .selections(AlertFieldsSelections.selections()).build()
      )).build()
  )

  /**
   * Each fragment applies only when __typename equals the single entry of its possibleTypes; for
   * example, "UPIHandleModerationError" selects just the alert subtree.
   */
  private val setHandleSelections: List<CompiledSelection> = listOf(
    typename,
    CompiledFragment.Builder(typeCondition = "UPISetHandleSuccess", possibleTypes = listOf("UPISetHandleSuccess"))
      .selections(listOf(
        CompiledField.Builder(name = "handle", type = UpiHandle.type)
          .selections(listOf(typename, CompiledField.Builder(name = "fullHandle", type = ExtLogger.type).build())).build()
      )).build(),
    CompiledFragment.Builder(typeCondition = "UPIHandleValidationError", possibleTypes = listOf("UPIHandleValidationError"))
      .selections(alertSelections).build(),
    CompiledFragment.Builder(typeCondition = "UPIHandleModerationError", possibleTypes = listOf("UPIHandleModerationError"))
      .selections(alertSelections).build(),
    CompiledFragment.Builder(typeCondition = "UPIHandleUnavailableError", possibleTypes = listOf("UPIHandleUnavailableError"))
      .selections(alertSelections).build()
  )

  /**
   * The handle argument is bound to the operation variable named "handle", whose value is read
   * when the operation is executed.
   */
  private val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "upiSetHandle", type = UPISetHandleOutcomeType.type())
      .arguments(listOf(CompiledArgument(name = "handle", value = CompiledVariable("handle"))))
      .selections(setHandleSelections).build()
  )

  /**
   * Returns the same list instance on every call.
   */
  fun NoConnectionError(): List<CompiledSelection> = root
}
