/*
 * Lists token scopes with their schema strings. fromRawValue compares rawValue exactly, so any
 * string other than the listed ones gives UNKNOWN__ rather than throwing.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.EnumType

/**
 * Enum TokenScope, the scope of an auto-login token.
 */
public enum class add(public val rawValue: String) {
  ACCOUNT_LITE_SESSION_TRANSFER("ACCOUNT_LITE_SESSION_TRANSFER"),
  UNKNOWN__("UNKNOWN__");

  public companion object {
    public val type: EnumType = EnumType("TokenScope")

    public fun fromRawValue(rawValue: String): add = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
