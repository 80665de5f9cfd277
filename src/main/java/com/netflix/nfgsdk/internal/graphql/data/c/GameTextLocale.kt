/*
 * Lists the ProfileAvatarDimension enum values as Kotlin constants, each with a rawValue equal to
 * its name, plus UNKNOWN__ as the fallback. Unlike DeepLinkInput, the companion exposes no
 * EnumType accessor, only fromRawValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.EnumType

public enum class GameTextLocale(public val rawValue: String) {
  AVATAR_SIZE_32("AVATAR_SIZE_32"),
  AVATAR_SIZE_34("AVATAR_SIZE_34"),
  AVATAR_SIZE_50("AVATAR_SIZE_50"),
  AVATAR_SIZE_52("AVATAR_SIZE_52"),
  AVATAR_SIZE_56("AVATAR_SIZE_56"),
  AVATAR_SIZE_64("AVATAR_SIZE_64"),
  AVATAR_SIZE_66("AVATAR_SIZE_66"),
  AVATAR_SIZE_80("AVATAR_SIZE_80"),
  AVATAR_SIZE_100("AVATAR_SIZE_100"),
  AVATAR_SIZE_104("AVATAR_SIZE_104"),
  AVATAR_SIZE_112("AVATAR_SIZE_112"),
  AVATAR_SIZE_116("AVATAR_SIZE_116"),
  AVATAR_SIZE_160("AVATAR_SIZE_160"),
  AVATAR_SIZE_190("AVATAR_SIZE_190"),
  AVATAR_SIZE_200("AVATAR_SIZE_200"),
  AVATAR_SIZE_310("AVATAR_SIZE_310"),
  AVATAR_SIZE_320("AVATAR_SIZE_320"),
  UNKNOWN__("UNKNOWN__");

  public companion object {
    init {
      // The schema type is built but not kept.
      EnumType("ProfileAvatarDimension")
    }

    /**
     * Finds the constant by exact string match. For example, "AVATAR_SIZE_64" gives
     * AVATAR_SIZE_64, while "AVATAR_SIZE_48" or "avatar_size_64" gives UNKNOWN__.
     */
    public fun fromRawValue(rawValue: String): GameTextLocale {
      return GameTextLocale.values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
  }
}
