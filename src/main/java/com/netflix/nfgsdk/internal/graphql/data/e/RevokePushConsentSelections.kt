/*
 * Builds the compiled selection for the revokePushConsent field, whose non-null result requests a
 * list named infos and, for each element, a success flag.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.netflix.nfgsdk.internal.graphql.data.c.RevokePushConsentResponse
import com.netflix.nfgsdk.internal.graphql.data.c.GameAppVersion

public object RevokePushConsentSelections {
  private val successFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "success",
      type = com.netflix.nfgsdk.internal.graphql.data.c.BooleanScalar.type
    ).build()
  )

  /**
   * infos is a list without a not-null wrapper, so the list itself may be absent from the
   * response.
   */
  private val infoFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "infos",
      type = CompiledListType(GameAppVersion.NoConnectionError.NetworkError())
    ).selections(successFields
    ).build()
  )

  public val revokePushConsentField: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "revokePushConsent",
      type = CompiledNotNullType(RevokePushConsentResponse.type())
    ).arguments(listOf(
      mapOf(
        "token" to CompiledVariable("pushDeviceToken"),
        "osType" to "ANDROID"
      ).let {
        // Wraps the map as the one revoke argument: token takes the pushDeviceToken variable at
        // execution, while osType is always sent as the literal ANDROID.
        CompiledArgument("revoke", it)
      }
    )).selections(infoFields
    ).build()
  )
}
