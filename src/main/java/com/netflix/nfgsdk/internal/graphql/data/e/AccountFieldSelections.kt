/*
 * Defines, in Apollo's compiled selection form, a selection for an account field whose object
 * yields __typename and, when its type is Account, the selections returned by
 * ProfileSelections.selections(). accountSelections is declared first because the public
 * selections list nests it while the object initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.netflix.nfgsdk.internal.graphql.data.c.ExtLogger

public object AccountFieldSelections {
  private val accountSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(ExtLogger.AuthFailureError.AuthFailureError())
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Account",
      possibleTypes = listOf("Account")
    ).selections(com.netflix.nfgsdk.internal.graphql.data.fragment.e.ProfileSelections.selections()
    ).build()
  )

  public val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "account",
      type = com.netflix.nfgsdk.internal.graphql.data.c.JSONException.NetworkError.ParseError()
    ).selections(accountSelections
    ).build()
  )
}
