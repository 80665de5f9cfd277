/*
 * Describes the fields selected under renewSSOToken as a fixed CompiledSelection tree: __typename,
 * a non-null ssoToken for SSOTokenRenewed and an optional reason for SSOTokenNotRenewed.
 * NoConnectionError returns its root.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.c.DeepLinkInput
import com.netflix.nfgsdk.internal.graphql.data.c.ExtLogger
import com.netflix.nfgsdk.internal.graphql.data.c.SSOTokenRenewalOutcomeType

/**
 * Compiled selections for the renewSSOToken field.
 */
object removeExclusiveContext {
  /**
   * ssoToken is typed notNull here, which matches the !! that OnSSOTokenRenewedAdapter applies
   * when reading it.
   */
  private val renewSSOTokenSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = ExtLogger.type.notNull()).build(),
    CompiledFragment.Builder(typeCondition = "SSOTokenRenewed", possibleTypes = listOf("SSOTokenRenewed"))
      .selections(listOf(CompiledField.Builder(name = "ssoToken", type = ExtLogger.type.notNull()).build()))
      .build(),
    CompiledFragment.Builder(typeCondition = "SSOTokenNotRenewed", possibleTypes = listOf("SSOTokenNotRenewed"))
      .selections(listOf(CompiledField.Builder(name = "reason", type = DeepLinkInput.type).build()))
      .build()
  )

  /**
   * The ssoToken argument is bound to the operation variable of the same name.
   */
  private val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "renewSSOToken", type = SSOTokenRenewalOutcomeType.type())
      .arguments(listOf(CompiledArgument(name = "ssoToken", value = CompiledVariable("ssoToken"))))
      .selections(renewSSOTokenSelections)
      .build()
  )

  /**
   * Returns the same list instance on every call.
   */
  fun NoConnectionError(): List<CompiledSelection> = root
}
