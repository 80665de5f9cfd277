/*
 * Maps the schema enum "NGPLimitsExceededErrorType" to Kotlin constants, each keeping its wire
 * string in rawValue, and converts incoming strings back to constants without throwing on unknown
 * input.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.EnumType

public enum class LimitsExceededErrorType(
  public val rawValue: String,
) {
  ONLINE_SLOTS_EXCEEDED("ONLINE_SLOTS_EXCEEDED"),
  TOKENS_EXCEEDED("TOKENS_EXCEEDED"),
  NO_SLOTS_AVAILABLE("NO_SLOTS_AVAILABLE"),
  /**
   * Fallback constant returned by safeValueOf for any string that matches no other rawValue.
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType("NGPLimitsExceededErrorType")

    /**
     * Scans values() for an exact rawValue match, so the comparison is case-sensitive:
     * "TOKENS_EXCEEDED" yields TOKENS_EXCEEDED, while "tokens_exceeded" or an empty string yields
     * UNKNOWN__.
     */
    public fun safeValueOf(rawValue: String): LimitsExceededErrorType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
