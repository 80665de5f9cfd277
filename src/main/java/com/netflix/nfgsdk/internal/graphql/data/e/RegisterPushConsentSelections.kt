/*
 * Builds the compiled selection tree for registerPushConsent. The field's single argument,
 * register, is an object literal whose nested pushDeviceInfo mixes fixed values with operation
 * variables. The selection reads infos, a list, and from each item its success flag. init builds
 * the leaf first and the root last, and selections() returns the root.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.c.EngagementState
import com.netflix.nfgsdk.internal.graphql.data.c.GameAppVersion
import com.netflix.nfgsdk.internal.graphql.data.c.BooleanScalar

object RegisterPushConsentSelections {
  private val successSelections: List<CompiledSelection>
  /**
   * infos is wrapped in list() without notNull, so the list itself may be null; each item supplies
   * only the success field.
   */
  private val infosSelections: List<CompiledSelection>
  /**
   * Inside pushDeviceInfo, osType is always the literal ANDROID, deviceToken reads
   * pushDeviceToken, and the single appVersion variable fills both appVersion and uiVersion.
   * Example: with pushDeviceToken set to t and appVersion set to v, the argument resolves to
   * deviceToken t, osType ANDROID, appVersion v and uiVersion v.
   */
  private val registerPushConsentField: List<CompiledSelection>

  @JvmStatic
  fun selections(): List<CompiledSelection> = registerPushConsentField

  /**
   * The leaf is assigned before infosSelections, which embeds it, and that list before the root
   * field that embeds it.
   */
  init {
    // infos { success }
    successSelections = listOf(
      CompiledField.Builder(
        name = "success",
        type = BooleanScalar.type
      )
        .build()
    )

    // registerPushConsent { infos { ...selections } }
    infosSelections = listOf(
      CompiledField.Builder(
        name = "infos",
        type = GameAppVersion.NoConnectionError.NetworkError().list()
      )
        .selections(successSelections)
        .build()
    )

    // registerPushConsent(register: { pushDeviceInfo: { ... } })
    registerPushConsentField = listOf(
      CompiledField.Builder(
        name = "registerPushConsent",
        type = EngagementState.ParseError.ParseError().notNull()
      )
        .arguments(
          listOf(
            CompiledArgument(
              name = "register",
              value = mapOf(
                "pushDeviceInfo" to mapOf(
                  "deviceToken" to CompiledVariable("pushDeviceToken"),
                  "osType" to "ANDROID",
                  "appVersion" to CompiledVariable("appVersion"),
                  "uiVersion" to CompiledVariable("appVersion")
                )
              )
            )
          )
        )
        .selections(infosSelections)
        .build()
    )
  }
}
