/*
 * Builds, once when the object initializes, the tree of compiled selections for an alert. title
 * and message each select the shared localized-string list, and both actions select a label that
 * uses that same list. selections() returns the prebuilt root list each time.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.e

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.c.ExtLogger
import com.netflix.nfgsdk.internal.graphql.data.c.LocalizedString

/**
 * Compiled selections of the alertFields fragment on AlertDialog.
 */
object AlertFieldsSelections {
  /**
   * Declared before label and rootSelections because object properties initialize in textual
   * order. If it were used above its declaration, it would still be null when read. Only
   * __typename is marked notNull.
   */
  private val localizedString: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = ExtLogger.type.notNull()).build(),
    CompiledFragment.Builder(typeCondition = "LocalizedString", possibleTypes = listOf("NGPLocalizedString"))
      .selections(valueOf.selections()).build()
  )

  private val label: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "label", type = LocalizedString.type).selections(localizedString).build()
  )

  /**
   * Only the __typename inside the shared lists is marked notNull, so every root field listed here
   * may come back null.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "title", type = LocalizedString.type).selections(localizedString).build(),
    CompiledField.Builder(name = "message", type = LocalizedString.type).selections(localizedString).build(),
    CompiledField.Builder(name = "errorCode", type = ExtLogger.type).build(),
    CompiledField.Builder(name = "dismissAction", type = com.netflix.nfgsdk.internal.graphql.data.c.AlertDialog.Action.type)
      .selections(label).build(),
    CompiledField.Builder(name = "secondaryAction", type = com.netflix.nfgsdk.internal.graphql.data.c.AlertDialog.Action.type)
      .selections(label).build()
  )

  fun selections(): List<CompiledSelection> = rootSelections
}
