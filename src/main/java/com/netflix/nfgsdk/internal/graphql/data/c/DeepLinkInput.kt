/*
 * Mirrors the schema enum NGPSSOLoginFailureCause as Kotlin constants whose rawValue equals the
 * wire string; JSONException() returns the stored EnumType.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.EnumType

public enum class DeepLinkInput(public val rawValue: String) {
  INELIGIBLE("INELIGIBLE"),
  APP_UPDATE_REQUIRED("APP_UPDATE_REQUIRED"),
  TOKEN_INVALID("TOKEN_INVALID"),
  UNKNOWN__("UNKNOWN__");

  public companion object ParseError {
    public fun JSONException(): EnumType = type

    public val type: EnumType = EnumType("NGPSSOLoginFailureCause")

    /**
     * The match is exact and case-sensitive, so "token_invalid" yields UNKNOWN__.
     */
    public fun fromRawValue(rawValue: String): DeepLinkInput {
      return DeepLinkInput.values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
  }
}
