/*
 * Mirrors the schema enum NGPAccessDeniedErrorAction as Kotlin constants, each carrying its exact
 * wire string in rawValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.EnumType

enum class AccessDeniedErrorAction(
  val rawValue: String
) {
  FORCE_LOGOUT("FORCE_LOGOUT"),
  LOGOUT_SUGGESTED("LOGOUT_SUGGESTED"),
  APP_UPDATE_REQUIRED("APP_UPDATE_REQUIRED"),
  NEEDS_SIGNUP("NEEDS_SIGNUP"),
  PROFILE_RESELECTION_REQUIRED("PROFILE_RESELECTION_REQUIRED"),

  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("NGPAccessDeniedErrorAction")

    /**
     * A linear search over values(); any unmatched string, including a case mismatch, yields
     * UNKNOWN__ instead of throwing.
     */
    fun fromRawValue(rawValue: String): AccessDeniedErrorAction = values().find { it.rawValue ==
        rawValue } ?: UNKNOWN__
  }
}
