/*
 * Assembles the compiled selection tree for the ngpSSOLogin field, which takes the ssoToken
 * variable as its argument. The result is split by __typename into an NGPSSOLoginSuccess fragment,
 * which requests a non-null account with Account's profile selections, and an NGPSSOLoginFailure
 * fragment, which requests cause and a localizedString. Nested lists are declared before the lists
 * that embed them, since the object initializes them top to bottom.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.netflix.nfgsdk.internal.graphql.data.c.NGPSSOLoginOutcome
import com.netflix.nfgsdk.internal.graphql.data.c.DeepLinkInput
import com.netflix.nfgsdk.internal.graphql.data.c.ExtLogger

public object NgpSsoLoginSelections {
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

  /**
   * Unlike the account field in AccountFieldSelections, this one is wrapped in
   * CompiledNotNullType, so a success response must carry an account.
   */
  private val accountFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "account",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.c.JSONException.NetworkError.ParseError())
    ).selections(accountSelections
    ).build()
  )

  /**
   * value is requested with a locale argument bound to the operation's locale variable, so the
   * text comes back in the locale supplied at execution.
   */
  private val valueFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value",
      type = ExtLogger.AuthFailureError.AuthFailureError()
    ).arguments(listOf(
      CompiledArgument("locale", CompiledVariable("locale"))
    )).build()
  )

  private val loginFailureFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "cause",
      type = CompiledNotNullType(DeepLinkInput.ParseError.JSONException())
    ).build(),
    CompiledField.Builder(
      name = "localizedString",
      type = com.netflix.nfgsdk.internal.graphql.data.c.NgpLocalizedString.type
    ).selections(valueFields
    ).build()
  )

  private val loginResultSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(ExtLogger.AuthFailureError.AuthFailureError())
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPSSOLoginSuccess",
      possibleTypes = listOf("NGPSSOLoginSuccess")
    ).selections(accountFields
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPSSOLoginFailure",
      possibleTypes = listOf("NGPSSOLoginFailure")
    ).selections(loginFailureFields
    ).build()
  )

  public val ngpSsoLoginSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpSSOLogin",
      type = NGPSSOLoginOutcome.type()
    ).arguments(listOf(
      CompiledArgument("ssoToken", CompiledVariable("ssoToken"))
    )).selections(loginResultSelections
    ).build()
  )
}
