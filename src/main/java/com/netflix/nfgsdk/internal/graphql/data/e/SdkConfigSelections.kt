/*
 * Builds the compiled selection for the ngpSdkConfig field, which takes its params argument from
 * the params variable and returns a non-null object. From that object the selection requests
 * isRemoteDebugLoggerEnabled and an androidSdkConfig object carrying three flags and a list of
 * revoked app packages.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.netflix.nfgsdk.internal.graphql.data.c.DeviceLocale
import com.netflix.nfgsdk.internal.graphql.data.c.ExtLogger
import com.netflix.nfgsdk.internal.graphql.data.c.NgpAndroidSdkConfig

public object SdkConfigSelections {
  /**
   * The three flags use BooleanScalar.type without a not-null wrapper, and ssoRevokedAppPackages
   * is a list of the type built by ExtLogger.AuthFailureError.AuthFailureError(), also without
   * one.
   */
  private val sdkFlagFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "isDeviceIdTokenDisabled",
      type = com.netflix.nfgsdk.internal.graphql.data.c.BooleanScalar.type
    ).build(),
    CompiledField.Builder(
      name = "isSharedLogoutDisabled",
      type = com.netflix.nfgsdk.internal.graphql.data.c.BooleanScalar.type
    ).build(),
    CompiledField.Builder(
      name = "isSsoDisabled",
      type = com.netflix.nfgsdk.internal.graphql.data.c.BooleanScalar.type
    ).build(),
    CompiledField.Builder(
      name = "ssoRevokedAppPackages",
      type = CompiledListType(ExtLogger.AuthFailureError.AuthFailureError())
    ).build()
  )

  /**
   * androidSdkConfig and isRemoteDebugLoggerEnabled are siblings, both direct children of
   * ngpSdkConfig.
   */
  private val androidSdkConfigFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "androidSdkConfig",
      type = NgpAndroidSdkConfig.type
    ).selections(sdkFlagFields
    ).build(),
    CompiledField.Builder(
      name = "isRemoteDebugLoggerEnabled",
      type = com.netflix.nfgsdk.internal.graphql.data.c.BooleanScalar.type
    ).build()
  )

  public val ngpSdkConfigField: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpSdkConfig",
      type = CompiledNotNullType(DeviceLocale.NetworkError.ParseError())
    ).arguments(listOf(
      CompiledArgument("params", CompiledVariable("params"))
    )).selections(androidSdkConfigFields
    ).build()
  )
}
