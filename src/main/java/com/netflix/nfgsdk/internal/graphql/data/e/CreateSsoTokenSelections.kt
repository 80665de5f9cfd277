/*
 * Holds a one-field compiled selection for createSSOToken, a non-null leaf with no arguments or
 * sub-selections, built once in init and returned as that same list by selections().
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.c.ExtLogger

object CreateSsoTokenSelections {
  private val createSsoTokenField: List<CompiledSelection>

  @JvmStatic
  fun selections(): List<CompiledSelection> = createSsoTokenField

  init {
    // createSSOToken
    createSsoTokenField = listOf(
      CompiledField.Builder(
        name = "createSSOToken",
        type = ExtLogger.AuthFailureError.AuthFailureError().notNull()
      )
        .build()
    )
  }
}
