/*
 * Mirrors the schema enum AppVersionState; fromRawValue matches by exact rawValue and falls back
 * to UNKNOWN__ for anything else.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.EnumType

enum class AppVersionState(
  val rawValue: String
) {
  APP_UPDATED("APP_UPDATED"),
  NEW_INSTALL("NEW_INSTALL"),
  NORMAL("NORMAL"),

  UNKNOWN__("UNKNOWN__");

  companion object {
    fun fromRawValue(rawValue: String): AppVersionState = values().find { it.rawValue == rawValue
        } ?: UNKNOWN__

    val type: EnumType = EnumType("AppVersionState")
  }
}
